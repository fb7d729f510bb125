package com.brilanix.customer.ui.activitys.other;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.retrofit.ApiStores;
import com.brilanix.customer.utils.retrofit.AppClient;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the generation B screens: binds the ButterKnife views on setContentView, holds the
 * ApiStores service and the screen's subscriptions (all cancelled in onDestroy), and offers the
 * toolbar, toast and progress dialog helpers.
 */
public class BaseActivity extends AppCompatActivity {
    public Activity mActivity;
    protected ApiStores apiStores;
    private CompositeSubscription mCompositeSubscription;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets anonymous listeners and subclasses reach the screen as a Context.
        mActivity = this;
        // Created in onCreate, so a subclass can use apiStores only after calling super.onCreate.
        apiStores = AppClient.retrofit().create(ApiStores.class);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Bound after the layout is inflated, so the bound views exist. Only this setContentView
        // overload binds.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so no dialog window outlives the screen.
        dismissProgressDialog();
        if (mCompositeSubscription != null) {
            // Cancels pending requests so their callbacks never reach a destroyed screen. The
            // composite stays unsubscribed, and RxJava unsubscribes anything added to it later at
            // once.
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Runs the request on the io scheduler and hands its outcome to the subscriber on the main
     * thread.
     */
    public <T> void addSubscription(Observable<? extends T> observable, Subscriber<T> subscriber) {
        // The returned Subscription is kept, so onDestroy can cancel the request.
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Keeps a subscription (e.g. to RxBus) until the screen is destroyed.
     */
    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void toastShow(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        // One dialog is reused for the life of the screen. A touch outside does not close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Not shown on a screen that is finishing, for example when a request starts just before
        // finish().
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Safe to call when no dialog was shown.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Toolbar R.id.toolbar with the title in R.id.tvTitle and a back arrow that closes the screen.
     */
    public void initToolbar(String title) {
        // setSupportActionBar must run before the up arrow is enabled. The layout must contain
        // R.id.toolbar and R.id.tvTitle.
        initToolbarAsHome(title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The arrow closes only this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The same toolbar without the back arrow, for a screen that is the root of its task.
     */
    public void initToolbarAsHome(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        tvTitle.setText(title);
    }

    /**
     * Whether the logged-in user is a person (member) rather than a company account. Before the
     * first login (no user type stored) the person form is the default.
     */
    public boolean isMember() {
        // USER_MEMBER is the default, so a missing value counts as a member.
        String userType = SharedPreferencesUtil.getString(this, AppConstants.USER_TYPE, AppConstants.USER_MEMBER);
        return AppConstants.USER_MEMBER.equals(userType);
    }

    public String getStringById(int resId) {
        return getString(resId);
    }

    public void setPullLoadMoreCompleted(PullLoadMoreRecyclerView recyclerView) {
        recyclerView.setPullLoadMoreCompleted();
    }
}
