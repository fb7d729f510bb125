/*
 * Callbacks for the bill list screen: loading toggles, a page of bills, or an error text.
 */
package com.brilanix.customer.mvp.mybill;

public interface MyBillOutsView
{

    void showLoading();

    void hideLoading();

    void myBillOutsSuccess(MyBillOutsModel model);

    void myBillOutsFail(String message);
}
