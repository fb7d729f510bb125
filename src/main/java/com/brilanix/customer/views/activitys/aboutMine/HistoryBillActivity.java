/*
 * Shows a paged, pull-to-refresh list of history bills, ten per page. initView builds one shared
 * request with page 1 and the stored basic string, and the presenter fetches it. The presenter
 * answers through the IMyHistoryBillView callbacks: onReturnMyHistoryBillList appends the page to
 * the inner adapter and advances curPage. A header pull clears the list and restarts at page 1. A
 * footer pull asks for the next page until curPage passes maxpage. The request must exist before
 * onRefresh or onLoadMore run, since both rewrite its page field in place.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;
import com.brilanix.customer.model.response.aboutMine.MyHistoryBillResponse;
import com.brilanix.customer.presenter.aboutMine.MyHistoryBillPresenter;
import com.brilanix.customer.views.iviews.aboutMine.IMyHistoryBillView;
import com.brilanix.customer.views.viewGroup.HistoryBillItemView;
import com.brilanix.customer.views.viewGroup.HistoryBillItemView_;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;
import com.rennetix.library.view.pulltorefresh.PullToRefreshBase;
import com.rennetix.library.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collection;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

//我：历史账单
@EActivity(R.layout.activity_aboutmine_historybill)
public class HistoryBillActivity extends BaseActivity implements IMyHistoryBillView,PullRefreshCallback{


    @App
    AppContext mAppContext;
    @ViewById
    TextView tvTitle;
    @ViewById
    Toolbar toolbar;

    @ViewById
    PullToRefreshListView mPullRefreshListView;


    @Bean
    MyHistoryBillPresenter presenter;
    private BCatProgressDialog mProgressDialog;

    HistoryBillListAdapter adapter;
    /**
     * Next page to ask for; each page result bumps it, so after page 1 arrives it holds 2.
     */
    int curPage = 1;
    /**
     * Page count from the last response; it stays 0 until one arrives, so a footer pull after an
     * early error sees curPage 1 greater than 0 and only ends the pull.
     */
    int maxpage;
    /**
     * Set by setLoadComplete after the first response or error and never cleared; pulls before
     * that are ignored by the refresh listener.
     */
    private boolean loadComplete;
    PullRefreshCallback mPullRefreshCallback;
    /**
     * Reused for every page; only its page field changes between fetches.
     */
    private MyOrderSearchRequest request;



    @Override
    @AfterViews
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("历史账单", 0, 0, true);

        presenter.init(this);

        mProgressDialog = new BCatProgressDialog(this);

        adapter = new HistoryBillListAdapter();
        // Starting with an empty list lets later appending setArrayList calls use addAll instead
        // of working on null.
        adapter.with(getContext(), this).withEmptyData(new ArrayList<>());


        // BOTH enables a pull from the top to reload and a pull from the bottom to fetch more.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshCallback = this;
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull made before the first fetch finishes does nothing here; that fetch's
                // setLoadComplete later closes the indicator.
                if (loadComplete) {
                    String label = DateUtils.formatDateTime(HistoryBillActivity.this,
                            System.currentTimeMillis(),
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                    | DateUtils.FORMAT_ABBREV_ALL);
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    if (mPullRefreshCallback != null) {
                        // A shown header means a pull from the top, which reloads from page 1; a
                        // shown footer means a pull from the bottom, which appends the next page.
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
        request.setPageSize("10");
        // The basic string from shared preferences is set once and goes with every page, because
        // the same request is reused.
        String basicStr = mAppContext.sharedpreferences.UserBasicStr().get();
        request.setBasicStr(basicStr);
        presenter.getMyHistoryBill(request);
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
        GeneralToast.ok(this, message);
        // Closes the pull without changing curPage, so the next footer pull retries the same page.
        setLoadComplete();

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    @UiThread
    public void netNoticeSuccess(int obj) {
        // Only code 0 triggers a full reload; other codes are ignored.
        if (obj==0)
        {
            onRefresh();
        }
    }





    @Override
    @UiThread
    public void onLoadMore() {
        // With maxpage 3 and page 3 already loaded, curPage is 4, so only the pull is closed;
        // otherwise the request already carries curPage from the last result.
        if (curPage > maxpage) {
            setLoadComplete();
        } else {
            presenter.getMyHistoryBill(request);
        }
    }

    @Override
    public void onRefresh() {

        // Swaps in a fresh empty list and redraws before fetching, so the list is empty while page
        // 1 loads.
        adapter.setArrayList(new ArrayList<MyHistoryBillResponse>(),true);
        curPage = 1;
        request.setPage(curPage+"");
        presenter.getMyHistoryBill(request);
    }


    @Override
    @UiThread
    public void onReturnMyHistoryBillList(Collection<MyHistoryBillResponse> historyBillList
            ,String maxPage,String maxCount) {

        // Advances curPage after each page, e.g. after page 2 the request's page becomes "3",
        // ready for the next onLoadMore.
        setLoadComplete();
        curPage++;
        request.setPage(curPage+"");
        // Both strings are parsed as decimal integers; a null or non-numeric value throws
        // NumberFormatException here.
        maxpage = new Integer(maxPage);
        int count=new Integer(maxCount).intValue();
        // A total count of 0 leaves the list untouched; otherwise the collection is cast to
        // ArrayList and appended, so the presenter must pass an ArrayList.
        if ( count > 0) {
             adapter.setArrayList((ArrayList<MyHistoryBillResponse>) historyBillList);
        }
    }

    void setLoadComplete(){
        loadComplete = true;
        mPullRefreshListView.onRefreshComplete();
    }


    /**
     * Holds the bills shown and binds each row view to its item and to the activity.
     */
    public class HistoryBillListAdapter extends BaseAdapter {

        private ArrayList<MyHistoryBillResponse> tArrayList;
        private Context mContext;

        private HistoryBillActivity activity;

        public HistoryBillListAdapter with(Context context, HistoryBillActivity activity) {
            this.activity = activity;
            mContext = context;
            return this;
        }

        public HistoryBillListAdapter withEmptyData(ArrayList<MyHistoryBillResponse> tArrayList) {
            this.tArrayList = tArrayList;
            return this;
        }

        public void setArrayList(ArrayList<MyHistoryBillResponse> tArrayList) {
            setArrayList(tArrayList, false);
        }

        /**
         * isNew true adopts the given list as is; false appends its items to the current list,
         * which withEmptyData makes non-null.
         */
        public void setArrayList(ArrayList<MyHistoryBillResponse> tArrayList, boolean isNew) {
            if (isNew) {
                this.tArrayList = tArrayList;
            } else {
                this.tArrayList.addAll(tArrayList);
            }
            notifyDataSetChanged();
        }

        public Context getContext() {
            return mContext;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HistoryBillItemView view;
            // Reuses a recycled row when one is given, otherwise builds a new generated item view.
            if (convertView == null) {
                view = HistoryBillItemView_.build(getContext());
            } else {
                view = (HistoryBillItemView) convertView;
            }
            view.bind(getItem(position),activity);

            return view;
        }

        @Override
        public int getCount() {
            // A null or empty list reports 0 rows, so getItem is not called for it.
            return tArrayList != null && tArrayList.size() >= 1 ? tArrayList.size() : 0;
        }

        @Override
        public MyHistoryBillResponse getItem(int position) {
            return (tArrayList != null && tArrayList.size() >= 1)
                    ? tArrayList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }


}
