/*
 * Receives PayAmountPresenter's amount result, an error message, and loading start and end.
 */
package com.brilanix.customer.mvp.payamount;

public interface PayAmountView {
    void payAmountSuccess(PayAmountModel model);

    void payAmountFail(String message);

    void showLoading();

    void hideLoading();
}
