package com.brilanix.customer.mvp.myorderdetail;

/**
 * Receives MyOrderLogPresenter's loading toggles and then either the loaded log model or a failure
 * message.
 */
public interface MyOrderLogView {
    void showLoading();

    void hideLoading();

    void myOrderLogSuccess(MyOrderLogModel myOrderLogModel);

    void myOrderLogFail(String message);
}
