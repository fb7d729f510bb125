/*
 * Requests an order price for an OderPayView and parses the reply as OderPayModel. It calls the
 * same apiStores.orderPrice endpoint that OrderPricePresenter uses. The constructor passes the
 * view to attachView before any request can be made.
 */
package com.brilanix.customer.mvp.oderpay;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.OrderPriceParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class OderPayPresenter extends BasePresenter<OderPayView> {

    public OderPayPresenter(OderPayView view) {
        attachView(view);
    }

    public void orderPrice(OrderPriceParameter mParameter) {
        mvpView.showLoading();
        addSubscription(apiStores.orderPrice(mParameter), new SubscriberCallBack<>(new ApiCallback0<OderPayModel>() {
            @Override
            public void onSuccess(OderPayModel model) {
                if (model.isIsSuccess()) {
                    mvpView.orderPriceSuccess(model);
                } else {
                    mvpView.orderPriceFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures from the callback wrapper go to the same orderPriceFail as a reply
                // flagged unsuccessful, and the numeric code is dropped.
                mvpView.orderPriceFail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
