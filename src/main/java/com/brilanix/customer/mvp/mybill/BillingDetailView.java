/*
 * Callbacks for the bill detail screen: loading toggles, the detail model, or an error text.
 */
package com.brilanix.customer.mvp.mybill;

public interface BillingDetailView
{

    void showLoading();

    void hideLoading();

    void billingDetailSuccess(BillingDetailModel model);

    void billingDetailFail(String message);
}
