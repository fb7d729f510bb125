package com.brilanix.customer.mvp.other;

import com.brilanix.customer.utils.retrofit.ApiStores;
import com.brilanix.customer.utils.retrofit.AppClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the attached view and the ApiStores service, and runs each request
 * on the io scheduler with its callbacks on the main thread. detachView drops the view and cancels
 * the requests still running.
 */
public class BasePresenter<V> implements Presenter<V> {
    public V mvpView;
    protected ApiStores apiStores;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        // A new service is built on every attach. apiStores stays null until attachView runs, and
        // a request made earlier throws NullPointerException.
        apiStores = AppClient.retrofit().create(ApiStores.class);
    }

    @Override
    public void detachView() {
        this.mvpView = null;
        onUnsubscribe();
    }

    //RXjava取消注册，以避免内存泄露
    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        // Set to null rather than reused, because an unsubscribed CompositeSubscription cancels at
        // once anything added to it later.
        mCompositeSubscription = null;
    }

    /**
     * The reply type may be a subclass of what the subscriber takes (OderPayPresenter reads the
     * OrderPriceModel reply of bill/order/prices as its superclass OderPayModel).
     */
    public <T> void addSubscription(Observable<? extends T> observable, Subscriber<T> subscriber) {
        // Created lazily, also after onUnsubscribe, so requests work again after detach and
        // reattach.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // subscribeOn io keeps the call off the main thread. observeOn mainThread lets the
        // subscriber touch views.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
