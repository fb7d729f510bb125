/*
 * Shared base for fragments. onAttach caches the host activity, which toastShow and the progress
 * dialog use as their context. addSubscription runs API observables on the io scheduler and
 * delivers them on the main thread. Every subscription is collected in one CompositeSubscription,
 * which onDestroyView unsubscribes and drops.
 */
package com.brilanix.customer.ui.activitys.other;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.brilanix.customer.utils.retrofit.ApiStores;
import com.brilanix.customer.utils.retrofit.AppClient;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the generation B fragments: the host activity, the ApiStores service, the fragment's
 * subscriptions (cancelled when its view goes away), toast and progress dialog.
 */
public class BaseFragment extends Fragment {
    protected Activity mActivity;
    /**
     * Created at field initialisation, so it is usable even before onAttach.
     */
    protected ApiStores apiStores = AppClient.retrofit().create(ApiStores.class);
    private CompositeSubscription mCompositeSubscription;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Until onAttach, mActivity is null, so toastShow or showProgressDialog called earlier
        // would get a null context.
        mActivity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        // Cleared after unsubscribing because an unsubscribed CompositeSubscription cancels
        // anything added to it at once; a view recreated from the back stack then gets a fresh
        // one.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        super.onDestroyView();
    }

    public <T> void addSubscription(Observable<? extends T> observable, Subscriber<T> subscriber) {
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void toastShow(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike the activity base, there is no isFinishing check before show.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void setPullLoadMoreCompleted(PullLoadMoreRecyclerView recyclerView) {
        recyclerView.setPullLoadMoreCompleted();
    }
}
