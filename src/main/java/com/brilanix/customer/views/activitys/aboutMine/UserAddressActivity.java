/*
 * Shows the user's saved addresses in two tabs, sender addresses and receiver addresses, each a
 * UserAddressListFrag given a type argument. The "type" extra chooses the starting tab. The
 * toolbar's add action is forwarded to the fragment of the visible tab through two fields that
 * MyAdapter fills in each time the pager creates or restores a page.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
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

/**
 * 我的地址列表
 */
@EActivity(R.layout.activity_aboutmine_myorder)
public class UserAddressActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    PagerSlidingTabStrip tabs;
    @ViewById
    ViewPager pager;
    @App
    AppContext appContext;
    @Extra
    String type;
    /**
     * The order of the tab titles fixes the page indices: 0 is sender addresses, 1 is receiver
     * addresses.
     */
    private String[] myOrders=new String[]{"发货地址","收货地址"};
    UserAddressListFrag userAddressListFragFrom;
    UserAddressListFrag userAddressListFragTo;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @AfterViews
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("常用地址", Menu.NONE, R.menu.menu_add, true);
        getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_add) {
                    if(pager.getCurrentItem()==0)
                    {
                        // These fields are set when the pager instantiates each page, which also
                        // covers fragments restored by the FragmentManager after recreation.
                        userAddressListFragFrom.addButton();
                    }else if(pager.getCurrentItem()==1)
                    {
                        userAddressListFragTo.addButton();
                    }
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        pager.setAdapter(new MyAdapter(getSupportFragmentManager(), myOrders));
        tabs.setViewPager(pager);
        // The extra must be a numeric string, since new Integer throws NumberFormatException on
        // anything else. Values other than 0 or 1 leave the pager on its first tab.
        int curItem=new Integer(type);
        if (curItem == 0 || curItem == 1) {
            pager.setCurrentItem(curItem);
        }
    }

    public class MyAdapter extends FragmentPagerAdapter {
        String[] _titles;

        public MyAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            _titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return _titles[position];
        }

        @Override
        public int getCount() {
            return _titles.length;
        }

        /**
         * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for a
         * position, but instantiateItem runs every time. Capturing the fragment here keeps both
         * fields pointing at the live fragments after recreation as well.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                userAddressListFragFrom = (UserAddressListFrag) item;
            } else if (position == 1) {
                userAddressListFragTo = (UserAddressListFrag) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a fresh fragment whose "type" argument tells it which address list to
            // show. Any other position returns null.
            switch (position) {
                case 0:
                        userAddressListFragFrom = new UserAddressListFrag_();
                        Bundle info = new Bundle();
                        info.putString("type", "01.INIT_ADDR");
                        userAddressListFragFrom.setArguments(info);
                    return userAddressListFragFrom;
                case 1:
                        userAddressListFragTo = new UserAddressListFrag_();
                        Bundle info1 = new Bundle();
                        info1.putString("type", "02.DEST_ADDR");
                        userAddressListFragTo.setArguments(info1);
                    return userAddressListFragTo;
            }
            return null;
        }
    }
}
