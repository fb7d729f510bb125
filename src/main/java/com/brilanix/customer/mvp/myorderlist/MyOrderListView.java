/*
 * Receives MyOrderListPresenter's result, an error message, and loading start and end.
 */
package com.brilanix.customer.mvp.myorderlist;

public interface MyOrderListView {
    void myOrderListSuccess(MyOrderListModel model);

    void myOrderListFail(String message);

    void showLoading();

    void hideLoading();
}
