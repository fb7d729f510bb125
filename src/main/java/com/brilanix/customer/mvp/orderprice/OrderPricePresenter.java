/*
 * Requests an order price for an OrderPriceView and returns an OrderPriceModel, using the same
 * apiStores.orderPrice endpoint as OderPayPresenter. The method shows loading and subscribes. It
 * then uses the reply's success flag to call either orderPriceSuccess or orderPriceFail with the
 * server message.
 */
package com.brilanix.customer.mvp.orderprice;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.OrderPriceParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class OrderPricePresenter extends BasePresenter<OrderPriceView> {

    public OrderPricePresenter(OrderPriceView view) {
        attachView(view);
    }

    public void orderPrice(OrderPriceParameter mParameter) {
        mvpView.showLoading();
        addSubscription(apiStores.orderPrice(mParameter), new SubscriberCallBack<>(new ApiCallback0<OrderPriceModel>() {
            @Override
            public void onSuccess(OrderPriceModel model) {
                if (model.isIsSuccess()) {
                    mvpView.orderPriceSuccess(model);
                } else {
                    mvpView.orderPriceFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.orderPriceFail(msg);
            }

            @Override
            public void onCompleted() {
                // Loading is hidden only here, not in onSuccess or onFailure, so the spinner
                // depends on the callback wrapper calling onCompleted.
                mvpView.hideLoading();
            }
        }));
    }
}
