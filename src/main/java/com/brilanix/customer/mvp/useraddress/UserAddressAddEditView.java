/*
 * Receives the edit result together with the request that produced it, a failure message, and
 * loading changes.
 */
package com.brilanix.customer.mvp.useraddress;

import com.brilanix.customer.parameter.UserAddressAddEditParameter;

public interface UserAddressAddEditView {
    void userAddressEditSuccess(UserAddressAddEditParameter request, UserAddressAddEditModel model);

    void userAddressHandleFail(String message);

    void showLoading();

    void hideLoading();
}
