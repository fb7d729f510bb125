/*
 * Callbacks CarAllTakePresenter drives: a result or failure message, plus loading toggles.
 */
package com.brilanix.customer.mvp.caralltake;

public interface CarAllTakeView {
    void carAllTakeSuccess(CarAllTakeModel model);
    void carAllTakeFail(String msg);

    void showLoading();

    void hideLoading();
}
