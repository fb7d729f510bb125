/*
 * Shows the user's scattered orders as a paged pull-to-refresh list. One MyOrderSearchRequest is
 * reused for every fetch, and only its page number changes. Each response from the presenter
 * arrives in onReturnMyScatteredOrderList, which advances curPage and stores the page count.
 * Pulling the header reloads from page 1, and pulling the footer fetches curPage until it passes
 * maxpage. The loadComplete flag ignores pulls until the first response or error has arrived.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.widget.ListView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;
import com.brilanix.customer.model.response.aboutMine.MyCarOrderSearchResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderSearchResponse;
import com.brilanix.customer.presenter.aboutMine.MyOrderPresenter;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.views.adapter.ScatteredOrderListAdapter;
import com.brilanix.customer.views.iviews.aboutMine.IMyOrderView;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;
import com.rennetix.library.view.pulltorefresh.PullToRefreshBase;
import com.rennetix.library.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collection;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_list_no_tools)
public class MyScatteredOrderListFrag extends Fragment implements IMyOrderView, PullRefreshCallback {
    @App
    AppContext mAppContext;
    @ViewById
    PullToRefreshListView mPullRefreshListView;

    @Bean
    ScatteredOrderListAdapter adapter;

    @Bean
    MyOrderPresenter presenter;

    PullRefreshCallback mPullRefreshCallback;
    private BCatProgressDialog mProgressDialog;

    /**
     * Stays false until the first response or error. After that it is never reset, so it only
     * guards the initial load.
     */
    private boolean loadComplete;
    /**
     * 当前页码
     */
    int curPage = 1;
    /**
     * Total page count from the last response; it stays 0 until the first response arrives.
     */
    int maxpage;
    private MyOrderSearchRequest request;

    @Override
    @AfterViews
    public void initView() {
        presenter.init(this);
        mProgressDialog = new BCatProgressDialog(getActivity());
        // The adapter receives this fragment as well as the context and starts with an empty list.
        adapter.with(getContext(),this).withEmptyData(new ArrayList<MyScatteredOrderSearchResponse>());
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshCallback = this;
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Pull gestures are ignored until the first load has finished.
                        if (!loadComplete) {
                            return;
                        }
                        String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                        if (mPullRefreshCallback != null) {
                            // Which end of the list was pulled decides the action: the header
                            // triggers a full reload and the footer fetches the next page.
                            if (mPullRefreshListView.isHeaderShown()) {
                                mPullRefreshCallback.onRefresh();
                            } else if (mPullRefreshListView.isFooterShown()) {
                                mPullRefreshCallback.onLoadMore();
                            }
                        }
                    }
                });
        // The same request object is reused by onRefresh and onLoadMore, and only its page field
        // is updated.
        request = new MyOrderSearchRequest();
        request.setPage(curPage + "");
        // Three orders per page, sent as a string like the page number.
        request.setPageSize("3");
        String basicStr = mAppContext.sharedpreferences.UserBasicStr().get();
        request.setBasicStr(basicStr);
        presenter.getMyScatteredOrderList(request);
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

    @UiThread
    @Override
    public void setError(String strErrCode) {
        GeneralToast.ok(getActivity(), strErrCode);
        setLoadComplete();//错误页面时 保证可以上拉下拉刷新
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @UiThread
    @Override
    public void netNoticeSuccess(int type) {
        // Type 0 triggers a reload from page 1; other types are ignored.
        if (type == 0) {
            onRefresh();
        }
    }

    @UiThread
    @Override
    public void onLoadMore() {
        // curPage already points one past the last page loaded. For example, with maxpage 2, after
        // page 2 has loaded curPage is 3, so 3 > 2 just stops the spinner.
        if (curPage > maxpage) {
            setLoadComplete();
        } else {
            presenter.getMyScatteredOrderList(request);
        }
    }

    @Override
    public void onRefresh() {
        // Clears the list and rewinds to page 1 before fetching, so the reload does not mix with
        // earlier pages.
        adapter.setArrayList(new ArrayList<MyScatteredOrderSearchResponse>(), true);
        curPage = 1;
        request.setPage(curPage + "");
        presenter.getMyScatteredOrderList(request);
    }

    /**
     * Part of the shared order-view interface; this fragment lists scattered orders only.
     */
    @UiThread
    @Override
    public void onReturnMyCarOrderList(Collection<MyCarOrderSearchResponse> myCarOrderList, String maxPage, String maxCount) {

    }

    @UiThread
    @Override
    public void onReturnMyScatteredOrderList(Collection<MyScatteredOrderSearchResponse> myScatteredOrderList, String maxPage, String maxCount) {
        // The spinner is stopped and the page advanced on every response, even when it is empty.
        setLoadComplete();
        curPage++;
        request.setPage(curPage + "");
        // Both counts arrive as strings; a non-numeric value throws NumberFormatException here.
        maxpage = new Integer(maxPage);
        int count = new Integer(maxCount);
        // The adapter gets the page only when the total count is positive, so an empty result
        // leaves the list unchanged.
        if (count > 0) {
            adapter.setArrayList((ArrayList) myScatteredOrderList);
        }
    }

    void setLoadComplete() {
        loadComplete = true;
        mPullRefreshListView.onRefreshComplete();
    }

    /**
     * Opens the cancel screen for this order with type 0. The result comes back to this fragment
     * under BUT_USER_CANCEL_ORDER_REQUEST.
     */
    public void cancelOrder(String orderNo) {
        CancelOrderActivity_.intent(this)
                .type(0).orderId(orderNo).startForResult(TextConstant.BUT_USER_CANCEL_ORDER_REQUEST);
    }
}
