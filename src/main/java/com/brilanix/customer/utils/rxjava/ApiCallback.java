/*
 * Adapts an RxJava Subscriber into three callbacks for API calls: onSuccess for replies whose
 * BaseModel flag reports success, onFailure with a code and a message for business failures and
 * transport errors, and onFinish once the request ends either way.
 */
package com.brilanix.customer.utils.rxjava;

import android.text.TextUtils;

import com.brilanix.customer.mvp.other.BaseModel;
import com.wuxiaolong.androidutils.library.LogUtil;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * RxJava简单封装
 */

public abstract class ApiCallback<M> extends Subscriber<M> {
    /**
     * 业务成功返回方法。
     *
     * @param model 返回的数据。
     */
    public abstract void onSuccess(M model);

    /**
     * 请求失败方法。
     *
     * @param ex      错误码。
     * @param message 错误信息。
     */
    public abstract void onFailure(int ex, String message);

    /**
     * 请求完成方法。主要用来做请求回来更新界面等方法。
     */
    public abstract void onFinish();


    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtil.d("onError");
        // Stays 0 unless the error carries an HTTP status, so 0 marks failures without one.
        int code = 0;
        String msg;
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            code = exception.code();
            msg = exception.getMessage();
            LogUtil.d("code=" + code);
            if (code == 504) {
                msg = "网络不给力";
            }
            if (code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            }
        } else {
            msg = e.getMessage();
        }
        onFailure(code, msg);
        // RxJava calls no onCompleted after onError, so onFinish is also called here, after
        // onFailure.
        onFinish();
    }

    @Override
    public void onNext(final M model) {
        // A reply that is not a BaseModel reaches neither onSuccess nor onFailure.
        if (model instanceof BaseModel) {
            BaseModel m = (BaseModel) model;
            if (m.isIsSuccess()) {
                onSuccess(model);
            } else {
                if (TextUtils.isEmpty(m.getMessage())) {
                    // Business failures also carry code 0, and an empty server message is replaced
                    // by a generic one.
                    onFailure(0, "当前访问异常，请稍后再试");
                } else {
                    onFailure(0, m.getMessage());
                }

            }
        }
    }
}
