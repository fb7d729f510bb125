/*
 * Receives OderPayPresenter's price result, an error message, and loading start and end.
 */
package com.brilanix.customer.mvp.oderpay;

public interface OderPayView {
    void orderPriceSuccess(OderPayModel model);

    void orderPriceFail(String message);

    void showLoading();

    void hideLoading();
}
