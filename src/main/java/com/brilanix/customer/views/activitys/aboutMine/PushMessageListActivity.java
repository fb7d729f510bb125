/*
 * Shows stored push messages in a pull-to-refresh list. initView sets up the toolbar, the
 * presenter and an empty adapter, then asks the presenter for the messages. The presenter answers
 * through onPushListSuccess or onPushListError, and both end the refresh animation and set
 * loadComplete. A pull from the top re-runs the query only after that first answer, clearing the
 * list before it asks again.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.realm.PushMessage;
import com.brilanix.customer.presenter.file.DataBasePresenter;
import com.brilanix.customer.presenter.file.MessageEntityDataMapper;
import com.brilanix.customer.views.adapter.PushMessageListAdapter;
import com.brilanix.customer.views.iviews.IPushMessageView;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;
import com.rennetix.library.view.pulltorefresh.PullToRefreshBase;
import com.rennetix.library.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collection;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 消息中心
 */
@EActivity(R.layout.activity_aboutmine_historybill)
public class PushMessageListActivity extends BaseActivity implements IPushMessageView, PullRefreshCallback{

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    PullToRefreshListView mPullRefreshListView;
    @Bean
    DataBasePresenter presenter;
    @Bean
    MessageEntityDataMapper mMessageEntityDataMapper;
    private BCatProgressDialog mProgressDialog;
    /**
     * Starts false and is set only by setLoadComplete, so pulls made before the presenter's first
     * answer are ignored. Once set, it stays true.
     */
    private boolean loadComplete;
    PushMessageListAdapter adapter;
    /**
     * Holds this activity itself, set in initView, so the refresh listener dispatches to onRefresh
     * and onLoadMore below.
     */
    PullRefreshCallback mPullRefreshCallback;

    @Override
    @AfterViews
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("消息中心", Menu.NONE, Menu.NONE, true);
        presenter.init(this);
        mProgressDialog = new BCatProgressDialog(this);
        adapter = new PushMessageListAdapter(this,new ArrayList<>());
        // Only the top edge can be pulled, so the listener's header branch is the one that
        // normally leads to onRefresh.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshCallback=this;
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        if (loadComplete) {
                            // The "last updated" label under the pull header shows the moment of
                            // the pull, as an abbreviated date and time.
                            String label = DateUtils.formatDateTime(getContext(), System.currentTimeMillis(),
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
        // First load. Its result comes back through onPushListSuccess or onPushListError.
        presenter.queryPushMessage();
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
    public Context getContext() {
        return this;
    }

    @Override
    @UiThread
    public void setError(String message) {
        GeneralToast.ok(this, message);
    }

    @Override
    @UiThread
    public void netNoticeSuccess(int type) {

    }

    @Override
    @UiThread
    public void onPushListError(String errorBundle) {
        setLoadComplete();
    }

    @Override
    @UiThread
    public void onPushListSuccess(Collection<PushMessage> pushMessageCollection) {
        setLoadComplete();
        // A null collection leaves the list untouched. Otherwise the mapper's converted list goes
        // to the adapter, and the cast assumes the mapper returns an ArrayList.
        if(pushMessageCollection!=null)
        adapter.setArrayList((ArrayList) mMessageEntityDataMapper.transform(pushMessageCollection));
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // The adapter is reset to an empty list (the true flag) before the query, so the list
        // stays empty until onPushListSuccess delivers the fresh messages.
        adapter.setArrayList(new ArrayList(), true);
        presenter.queryPushMessage();
    }

    /**
     * Called from both presenter callbacks. It stops the pull-to-refresh spinner and lets later
     * pulls through.
     */
    void setLoadComplete() {
        loadComplete = true;
        mPullRefreshListView.onRefreshComplete();
    }
}
