package com.brilanix.customer.utils.rxjava;

import com.wuxiaolong.androidutils.library.LogUtil;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * Hands a request's outcome to an ApiCallback0. Every reply goes to onSuccess (the caller checks
 * isIsSuccess itself); an error goes to onFailure with the same messages as ApiCallback, and
 * onCompleted follows both, so a dialog closed there always closes.
 */
public class SubscriberCallBack<T> extends Subscriber<T> {
    private ApiCallback0<T> apiCallback;

    public SubscriberCallBack(ApiCallback0<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onCompleted() {
        // Rx calls either onCompleted or onError, never both. onError therefore calls
        // apiCallback.onCompleted itself.
        apiCallback.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The code stays 0 for errors that are not HTTP errors, such as a failed connection or an
        // unreadable body.
        int code = 0;
        String msg;
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            code = exception.code();
            // Retrofit's message has the form "HTTP <code> <reason>". It is replaced below for
            // 504, 502 and 404.
            msg = exception.getMessage();
            LogUtil.d("code=" + code);
            if (code == 504) {
                msg = "网络不给力";
            }
            if (code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            }
        } else {
            // This message may be null.
            msg = e.getMessage();
        }
        apiCallback.onFailure(code, msg);
        apiCallback.onCompleted();
    }

    @Override
    public void onNext(T t) {
        apiCallback.onSuccess(t);
    }
}
