/*
 * Shows the user's unbilled items as a paged pull-to-refresh list. initView builds one
 * MyOrderSearchRequest (page 1, page size 10, the stored user basic string) and hands it to the
 * presenter. That same request object is reused for every later load, and its page advances after
 * each successful answer. A pull from the top resets to page 1 and replaces the list; a pull from
 * the bottom asks for the next page unless curPage has passed maxpage. Results and errors both end
 * the refresh animation through setLoadComplete, and the inner ListAdapter renders each row with
 * UnCheckBillItemView.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;
import com.brilanix.customer.model.response.aboutMine.UnCheckBillResponse;
import com.brilanix.customer.presenter.aboutMine.UnCheckBillPresenter;
import com.brilanix.customer.views.iviews.aboutMine.IUnCheckBillView;
import com.brilanix.customer.views.viewGroup.UnCheckBillItemView;
import com.brilanix.customer.views.viewGroup.UnCheckBillItemView_;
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

/**
 * 未出账单
 */
@EActivity(R.layout.activity_aboutmine_uncheckbill)
public class UnCheckBillActivity extends BaseActivity implements IUnCheckBillView, PullRefreshCallback {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    PullToRefreshListView mPullRefreshListView;

    @Bean
    UnCheckBillPresenter presenter;
    @App
    AppContext mAppContext;
    private BCatProgressDialog mProgressDialog;
    /**
     * Starts false and is set only by setLoadComplete, so pulls made before the first presenter
     * answer or error are ignored.
     */
    private boolean loadComplete;
    PullRefreshCallback mPullRefreshCallback;
    ListAdapter adapter;
    /**
     * 1-based number of the page the next request will ask for. It is advanced in
     * onReturnUnCheckBillList after each page arrives.
     */
    int curPage = 1;
    /**
     * Page count parsed from the last response. It stays 0 until the first response arrives.
     */
    int maxpage;
    private MyOrderSearchRequest request;

    @Override
    @AfterViews
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("未出账单", Menu.NONE, Menu.NONE, true);
        presenter.init(this);
        mProgressDialog = new BCatProgressDialog(this);
        adapter = new ListAdapter();
        // Starts with an empty list so that the appending form of setArrayList has a list to add
        // to.
        adapter.with(getContext()).withEmptyData(new ArrayList<UnCheckBillResponse>());
        // Both edges can be pulled. Header pulls map to onRefresh and footer pulls to onLoadMore.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshCallback = this;
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        if (loadComplete) {
                            String label = DateUtils.formatDateTime(UnCheckBillActivity.this, System.currentTimeMillis(),
                                    DateUtils.FORMAT_SHOW_TIME
                                            | DateUtils.FORMAT_SHOW_DATE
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
        request=new MyOrderSearchRequest();
        request.setPage(curPage + "");
        request.setPageSize("10");
        // The user's basic string is read from shared preferences and sent with every page
        // request.
        String basicStr=mAppContext.sharedpreferences.UserBasicStr().get();
        request.setBasicStr(basicStr);
        presenter.getUnCheckBill(request);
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
        setLoadComplete();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    @UiThread
    public void netNoticeSuccess(int type) {
        // Type 0 reloads from the first page; other types do nothing.
        if (type == 0) {
            onRefresh();
        }
    }

    @Override
    @UiThread
    public void onLoadMore() {
        // Example: once page 3 of 3 has arrived, curPage is 4 and 4 > 3, so the pull just ends
        // without a request. With curPage 3 and maxpage 3, page 3 is still requested.
        if (curPage > maxpage) {
            setLoadComplete();
        } else {
           presenter.getUnCheckBill(request);
        }
    }

    @Override
    public void onRefresh() {
        // Passing true replaces the rows with an empty list before page 1 is requested again.
        adapter.setArrayList(new ArrayList<UnCheckBillResponse>(), true);
        curPage = 1;
        request.setPage(curPage + "");
        presenter.getUnCheckBill(request);
    }

    @Override
    @UiThread
    public void onReturnUnCheckBillList(Collection<UnCheckBillResponse> uncheckBillList,String maxPage,String maxCount) {
          // maxPage and maxCount arrive as strings and are parsed, so non-numeric text throws
          // NumberFormatException. The page advances even when the count is 0, and rows are
          // appended only when the count is above 0. The cast assumes the presenter passes an
          // ArrayList.
          setLoadComplete();
           curPage++;
           request.setPage(curPage + "");
           maxpage=new Integer(maxPage);
           int count=new Integer(maxCount);
           if(count>0)
           adapter.setArrayList((ArrayList<UnCheckBillResponse>) uncheckBillList);
    }

    void setLoadComplete() {
        loadComplete = true;
        mPullRefreshListView.onRefreshComplete();
    }

    public class ListAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList<UnCheckBillResponse> tArrayList;


        public ListAdapter with(Context context) {
            mContext = context;
            return this;
        }

        public ListAdapter withEmptyData(ArrayList<UnCheckBillResponse> tArrayList) {
            this.tArrayList = tArrayList;
            return this;
        }

        public void setArrayList(ArrayList<UnCheckBillResponse> tArrayList) {
            setArrayList(tArrayList, false);
        }

        /**
         * When isNew is true the given list is swapped in; otherwise it is appended to the current
         * list, which must not be null, as withEmptyData ensures. In both cases the ListView is
         * told to redraw.
         */
        public void setArrayList(ArrayList<UnCheckBillResponse> tArrayList, boolean isNew) {
            if (isNew)
                this.tArrayList = tArrayList;
            else
                this.tArrayList.addAll(tArrayList);
            notifyDataSetChanged();
        }

        public Context getContext() {
            return mContext;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UnCheckBillItemView itemView;
            // A recycled row view is reused when the list supplies one; a new item view is built
            // only when there is none.
            if (convertView == null) {
                itemView = UnCheckBillItemView_.build(getContext());
            } else {
                itemView = (UnCheckBillItemView) convertView;
            }
            itemView.bind(getItem(position));
            return itemView;
        }

        @Override
        public int getCount() {
            // A null list and an empty list both count as zero rows.
            return (tArrayList != null && tArrayList.size() >= 1) ? tArrayList.size() : 0;
        }

        @Override
        public UnCheckBillResponse getItem(int position) {
            // Returns null when there are no rows. Otherwise the position must lie inside the
            // list, or get throws.
            return (tArrayList != null && tArrayList.size() >= 1) ? tArrayList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }
}
