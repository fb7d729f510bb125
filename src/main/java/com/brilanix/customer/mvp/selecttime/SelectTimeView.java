/*
 * Receives SelectTimePresenter's result with its requested day, errors, and loading state.
 */
package com.brilanix.customer.mvp.selecttime;

public interface SelectTimeView {
    void selectTimeSuccess(SelectTimeModel model, String day);

    void selectTimeFail(String message);

    void showLoading();

    void hideLoading();
}
