/*
 * Receives OrderPricePresenter's price result, an error message, and loading start and end.
 */
package com.brilanix.customer.mvp.orderprice;

public interface OrderPriceView {
    void orderPriceSuccess(OrderPriceModel model);

    void orderPriceFail(String message);

    void showLoading();

    void hideLoading();
}
