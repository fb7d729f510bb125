/*
 * Loads one order's detail using the id and mType extras and shows it in two tabs: an order detail
 * page and a route map page. The pager adapter is attached only when
 * onReturnScatteredOrderDetailInfo or onReturnCarOrderDetailInfo receives the detail, so each
 * fragment gets the stored detail when getItem builds it. Building the map tab also asks the
 * presenter for driver info. onReturnGetDriverInfoByOrderNo passes such a response on to that same
 * map fragment.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.request.aboutMine.MyCarOrderDetailRequest;
import com.brilanix.customer.model.request.aboutMine.MyScatteredOrderDetailRequest;
import com.brilanix.customer.model.request.aboutOrder.GetIsDiscusedRequest;
import com.brilanix.customer.model.response.aboutMine.MyCarOrderDetailResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderDetailResponse;
import com.brilanix.customer.model.response.aboutOrder.GetDriverInfoByOrderNoResponse;
import com.brilanix.customer.presenter.aboutMine.MyOrderDetailPresenter;
import com.brilanix.customer.views.iviews.aboutMine.IMyOrderDetailView;
import com.brilanix.customer.widget.PagerSlidingTabStrip.PagerSlidingTabStrip;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_aboutmine_myorder)
public class MyOrderDetailActivity extends BaseActivity implements IMyOrderDetailView {

    @Extra
    String id;
    /**
     * Only 0 and 1 start a request; any other value leaves the pager without an adapter.
     */
    @Extra
    int mType;

    @ViewById
    Toolbar toolbar;

    @ViewById
    TextView tvTitle;

    @ViewById
    PagerSlidingTabStrip tabs;
    @ViewById
    ViewPager pager;

    @Bean
    MyOrderDetailPresenter presenter;
    // 添加零担订单详情
    private MyScatteredOrderDetailResponse scartteredInfo;
    /**
     * Only the field matching mType is filled; the other stays null and is passed to the fragments
     * as null.
     */
    private MyCarOrderDetailResponse carInfo;

    private String[] myOrders = {"订单明细", "订单轨迹"};

    @App
    AppContext appContext;

    /**
     * Set in getItem before the driver-info request is sent, so the callback that uses it finds it
     * assigned.
     */
    MyOrderMapRouteFrag myOrderMapRouteFrag;

    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        this.initToolBar("订单详情", 0, 0, true);

        // 初始化等待框
        mProgressDialog = new BCatProgressDialog(this);
        presenter.init(this);

        String basicStr = appContext.sharedpreferences.UserBasicStr().get();

        if (mType == 0) {// 零担发货
            MyScatteredOrderDetailRequest scatteredOrderDetailRequest = new MyScatteredOrderDetailRequest();
            scatteredOrderDetailRequest.setOrderNo(id);
            scatteredOrderDetailRequest.setBasicStr(basicStr);
            presenter.getMyScatteredOrderDetail(scatteredOrderDetailRequest);
        } else if (mType == 1) { // 整车发货
            MyCarOrderDetailRequest carOrderDetailRequest = new MyCarOrderDetailRequest();
            carOrderDetailRequest.setWayBillNo(id);
            carOrderDetailRequest.setBasicStr(basicStr);
            presenter.getMyCarOrderDetail(carOrderDetailRequest);
        }
    }

    @UiThread
    @Override
    public void showProgress() {
        mProgressDialog.show();
    }

    @UiThread
    @Override
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @UiThread
    @Override
    public void setError(String msg) {
        GeneralToast.ok(this, msg);
    }

    @UiThread
    @Override
    public void netNoticeSuccess(int requestCode) {

    }

    /**
     * 获取整车详情
     */
    @Override
    @UiThread
    public void onReturnCarOrderDetailInfo(MyCarOrderDetailResponse response) {
        carInfo = response;
        // Attaches a new adapter once the detail arrives. ViewPager's default offscreen limit of
        // one builds both pages right away, so the driver-info request goes out as soon as the
        // detail is shown.
        pager.setAdapter(new MyAdapter(getSupportFragmentManager(), myOrders));
        tabs.setViewPager(pager);
    }

    @UiThread
    @Override
    public void onReturnScatteredOrderDetailInfo(MyScatteredOrderDetailResponse response) {
        scartteredInfo = response;
        pager.setAdapter(new MyAdapter(getSupportFragmentManager(), myOrders));
        tabs.setViewPager(pager);
    }

    @UiThread
    @Override
    public void onReturnGetDriverInfoByOrderNo(GetDriverInfoByOrderNoResponse response) {
        // Delivers the driver info to the map fragment created in getItem case 1.
        myOrderMapRouteFrag.initDriverInfo(response);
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
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    MyOrderDetailFrag_ myOrderDetailFrag = new MyOrderDetailFrag_();
                    // 创建时，把值传入Frag
                    myOrderDetailFrag.initType(mType);
                    myOrderDetailFrag.initScatteredDetailInfo(scartteredInfo);
                    myOrderDetailFrag.initCarDetailInfo(carInfo);
                    return myOrderDetailFrag;
                case 1:
                    myOrderMapRouteFrag = new MyOrderMapRouteFrag_();
                    // 创建时，把值传入Frag
                    myOrderMapRouteFrag.initType(mType);
                    myOrderMapRouteFrag.initScatteredDetailInfo(scartteredInfo);
                    myOrderMapRouteFrag.initCarDetailInfo(carInfo);

                    // The driver-info request reuses GetIsDiscusedRequest, filled with the stored
                    // basic string and this order's id.
                    String basicStr = appContext.sharedpreferences.UserBasicStr().get();
                    GetIsDiscusedRequest getIsDiscusedRequest = new GetIsDiscusedRequest();
                    getIsDiscusedRequest.setBasicStr(basicStr);
                    getIsDiscusedRequest.setOrderNo(id);
                    presenter.getDriverInfoByorderNo(getIsDiscusedRequest);

                    return myOrderMapRouteFrag;
                default:
                    break;
            }
            // Unreachable while getCount is 2.
            return null;
        }
    }
}
