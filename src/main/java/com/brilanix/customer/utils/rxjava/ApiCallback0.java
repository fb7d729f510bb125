package com.brilanix.customer.utils.rxjava;

/**
 * The same three callbacks as ApiCallback, but not tied to an Rx Subscriber. The final hook is
 * named onCompleted, not onFinish.
 */
public interface ApiCallback0<T> {
    /**
     * 业务成功返回方法。
     *
     * @param model 返回的数据。
     */
    void onSuccess(T model);

    /**
     * 请求失败方法。
     *
     * @param ex      错误码。
     * @param message 错误信息。
     */
    void onFailure(int ex, String message);

    /**
     * 请求完成方法。主要用来做请求回来更新界面等方法。
     */
    void onCompleted();
}
