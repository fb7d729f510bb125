/*
 * Hosts two order-list tabs, one for scattered shipments and one for whole-vehicle shipments, in a
 * ViewPager with a tab strip. It opens on the tab named by the type extra. The adapter keeps
 * references to both list fragments whether the pager creates them or restores them. This lets
 * onActivityResult refresh both lists whenever a started screen returns data.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.widget.PagerSlidingTabStrip.PagerSlidingTabStrip;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_aboutmine_myorder)
public class MyOrderActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    PagerSlidingTabStrip tabs;
    @ViewById
    ViewPager pager;

    @Extra
    String type; // 用于区别跳转到哪一个页面

    private MyScatteredOrderListFrag scatteredOrderListFrag;
    private MyCarOrderListFrag carOrderListFrag;

    @App
    AppContext appContext;

    /**
     * Tab titles. Their order fixes the positions 0 and 1 that getItem, instantiateItem and the
     * type extra rely on.
     */
    private String[] myOrders = {"零担发货", "整车发货"};

    @AfterViews
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("我的订单", 0,0,true);

        pager.setAdapter(new MyAdapter(getSupportFragmentManager(), myOrders));
        tabs.setViewPager(pager);

        int i = new Integer(type);
        if (i == 0 || i == 1)
            pager.setCurrentItem(i);
    }

    public class MyAdapter extends FragmentPagerAdapter {
        String[] _titles;

        public MyAdapter(FragmentManager fm, String[] cs) {
            super(fm);
            _titles = cs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return _titles[position];
        }

        @Override
        public int getCount() {
            return _titles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter returns a fragment the FragmentManager already holds, for
            // example after a configuration change, and calls getItem only when none exists. The
            // fields are therefore updated here from whichever instance is live.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                scatteredOrderListFrag = (MyScatteredOrderListFrag) item;
            } else if (position == 1) {
                carOrderListFrag = (MyCarOrderListFrag) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    // The fragments are kept so that onActivityResult can refresh them. They are
                    // set whenever the pager creates or restores them.
                    scatteredOrderListFrag = new MyScatteredOrderListFrag_();
                    return scatteredOrderListFrag;
                case 1:
                    carOrderListFrag = new MyCarOrderListFrag_();
                    return carOrderListFrag;
                default:
                    break;
            }
            // Unreachable while getCount is 2.
            return null;
        }
    }

    /**
     * 有返回数据时刷新两个订单列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the returning screen set result data; a null Intent, as from a
        // screen that never called setResult with data, triggers nothing.
        if (data != null) {
            // A tab the pager has not built or restored yet is still null and is skipped.
            if (scatteredOrderListFrag != null)
                scatteredOrderListFrag.onRefresh();
            if (carOrderListFrag != null)
                carOrderListFrag.onRefresh();
        }
    }
}
