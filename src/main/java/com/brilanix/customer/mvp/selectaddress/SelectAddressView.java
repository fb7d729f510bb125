/*
 * Receives SelectAddressPresenter's result or error message, and loading start and end.
 */
package com.brilanix.customer.mvp.selectaddress;

public interface SelectAddressView {
    void selectAddressSuccess(SelectAddressModel model);

    void selectAddressFail(String message);

    void showLoading();

    void hideLoading();
}
