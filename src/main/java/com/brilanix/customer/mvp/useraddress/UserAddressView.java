/*
 * Receives UserAddressPresenter's result or error message; it has no loading callbacks.
 */
package com.brilanix.customer.mvp.useraddress;

public interface UserAddressView {
    void userAddressSuccess(UserAddressModel model);

    void userAddressFail(String message);
}
