/*
 * Lists the user's car orders in a fragment with pull-to-refresh paging, three orders per page.
 * initView builds one shared request with page 1 and the stored basic string, and the presenter
 * fetches it. onReturnMyCarOrderList appends each page to the injected adapter and advances
 * curPage. A header pull clears the list and reloads from page 1, and a footer pull fetches the
 * next page until curPage passes maxpage. cancelOrder opens the cancel screen for a result.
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
import com.brilanix.customer.views.adapter.CarOrderListAdapter;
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

//我的：成车订单
@EFragment(R.layout.layout_list_no_tools)
public class MyCarOrderListFrag extends Fragment implements IMyOrderView,PullRefreshCallback {

    @App
    AppContext mAppContext;
    @ViewById
    PullToRefreshListView mPullRefreshListView;

    @Bean
    CarOrderListAdapter adapter;
    @Bean
    MyOrderPresenter presenter;

    private BCatProgressDialog mProgressDialog;
    /**
     * Next page to request; bumped after each page arrives, e.g. 1 to 2 after the first.
     */
    int curPage = 1;
    /**
     * Total pages from the last response; 0 before any response.
     */
    int maxpage;
    /**
     * Becomes true after the first result or error and stays true; pulls before then are ignored.
     */
    private boolean loadComplete;
    PullRefreshCallback mPullRefreshCallback;
    private MyOrderSearchRequest request;

    @Override
    @AfterViews
    public void initView() {
        mProgressDialog = new BCatProgressDialog(getActivity());
        presenter.init(this);
        // Gives the adapter this fragment and an empty list, so later pages have a list to append
        // to.
        adapter.with(getContext(), this).withEmptyData(new ArrayList<>());


        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshCallback = this;
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Header pulls reload from page 1 and footer pulls load the next page, both only
                // after the first fetch has completed.
                if (loadComplete) {
                    String label = DateUtils.formatDateTime(getActivity(),
                            System.currentTimeMillis(),
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                    | DateUtils.FORMAT_ABBREV_ALL);
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    if (mPullRefreshCallback != null) {
                        if (mPullRefreshListView.isHeaderShown()) {
                            mPullRefreshCallback.onRefresh();
                        } else if (mPullRefreshListView.isFooterShown()) {
                            mPullRefreshCallback.onLoadMore();
                        }
                    }
                }
            }
        });


        request =  new MyOrderSearchRequest();
        request.setPage(curPage+"");
        // Each page holds 3 orders, and the same request is reused for every page.
        request.setPageSize("3");
        String basicStr = mAppContext.sharedpreferences.UserBasicStr().get();
        request.setBasicStr(basicStr);
        presenter.getMyCarOrderList(request);
    }


    @Override
    @UiThread
    public void showProgress() {
        mProgressDialog.show();
    }

    @Override
    @UiThread
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    @UiThread
    public void setError(String message) {
        GeneralToast.ok(getActivity(), message);
        // Closes the pull and keeps curPage, so the next footer pull retries the same page.
        setLoadComplete();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    @UiThread
    public void netNoticeSuccess(int obj) {
        // A notice code of 0 reloads the list from page 1.
        if (obj==0)
        {
            onRefresh();
        }
    }

    @Override
    @UiThread
    public void onLoadMore() {
        // With maxpage 2 and both pages loaded, curPage is 3, so only the pull is closed.
        if (curPage > maxpage) {
            setLoadComplete();
        } else {
            presenter.getMyCarOrderList(request);
        }
    }

    @Override
    public void onRefresh() {

        // Clears the shown list before fetching page 1 again.
        adapter.setArrayList(new ArrayList<MyCarOrderSearchResponse>(),true);
        curPage = 1;
        request.setPage(curPage+"");
        presenter.getMyCarOrderList(request);
    }

    @Override
    @UiThread
    public void onReturnMyCarOrderList(Collection<MyCarOrderSearchResponse> myCarOrderList
            ,String maxPage,String maxCount) {

        setLoadComplete();
        curPage++;
        request.setPage(curPage+"");
        // Parses the page and count strings as integers; a null or non-numeric value throws
        // NumberFormatException.
        maxpage = new Integer(maxPage);
        int count=new Integer(maxCount).intValue();
        // A count of 0 leaves the list as is; otherwise the collection is cast to ArrayList and
        // appended.
        if ( count > 0) {
            adapter.setArrayList((ArrayList<MyCarOrderSearchResponse>) myCarOrderList);
        }
    }

    /**
     * Only car orders are shown here, so the scattered-order callback does nothing.
     */
    @Override
    @UiThread
    public void onReturnMyScatteredOrderList(Collection<MyScatteredOrderSearchResponse> myScatteredOrderList,
                                      String maxPage, String maxCount){}


    void setLoadComplete(){
        loadComplete = true;
        mPullRefreshListView.onRefreshComplete();
    }

    public void cancelOrder(String orderId)
    {
        // Passes type 1 and the order id to the cancel screen, started for a result under the
        // cancel request code.
        CancelOrderActivity_.intent(this).type(1).orderId(orderId).startForResult(TextConstant.BUT_USER_CANCEL_ORDER_REQUEST);
    }
}
