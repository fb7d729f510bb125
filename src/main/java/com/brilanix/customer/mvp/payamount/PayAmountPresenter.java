/*
 * Fetches the amount to pay for a PayAmountView by sending a MyScatteredOrderDetailRequest to
 * apiStores.payAmount. The constructor attaches the view. payAmount then shows loading and
 * subscribes, and the reply's success flag decides between payAmountSuccess and payAmountFail.
 */
package com.brilanix.customer.mvp.payamount;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.MyScatteredOrderDetailRequest;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class PayAmountPresenter extends BasePresenter<PayAmountView> {

    public PayAmountPresenter(PayAmountView view) {
        attachView(view);
    }

    public void payAmount(MyScatteredOrderDetailRequest mParameter) {
        mvpView.showLoading();
        addSubscription(apiStores.payAmount(mParameter), new SubscriberCallBack<>(new ApiCallback0<PayAmountModel>() {
            @Override
            public void onSuccess(PayAmountModel model) {
                if (model.isIsSuccess()) {
                    mvpView.payAmountSuccess(model);
                } else {
                    mvpView.payAmountFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The numeric code is not passed on, so the view sees only the message.
                mvpView.payAmountFail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
