package com.brilanix.customer.mvp.myorderdetail;

/**
 * Receives MyOrderDetailPresenter's loading toggles and then either the loaded model or a failure
 * message.
 */
public interface MyOrderDetailView {
    void showLoading();

    void hideLoading();

    void myOrderDetailSuccess(MyOrderDetailModel myOrderDetailModel);

    void myOrderDetailFail(String message);
}
