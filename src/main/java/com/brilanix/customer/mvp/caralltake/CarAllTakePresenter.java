/*
 * Runs one remote request for an attached view. carAllTake shows the loading indicator, subscribes
 * to apiStores.carAllTake through addSubscription, and routes the result back to mvpView. A
 * response counts as success only when its inherited isIsSuccess flag is true; otherwise its
 * message goes to carAllTakeFail, as does the message from a transport failure.
 */
package com.brilanix.customer.mvp.caralltake;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.CarAllTakeParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class CarAllTakePresenter extends BasePresenter<CarAllTakeView> {

    /**
     * The view must be attached here, since every callback below uses mvpView.
     */
    public CarAllTakePresenter(CarAllTakeView mvpView) {
        super();
        attachView(mvpView);
    }

    public void carAllTake(CarAllTakeParameter parameter) {
        mvpView.showLoading();
        addSubscription(apiStores.carAllTake(parameter), new SubscriberCallBack<>(new ApiCallback0<CarAllTakeModel>() {
            @Override
            public void onSuccess(CarAllTakeModel model) {
                if (model.isIsSuccess()) {
                    mvpView.carAllTakeSuccess(model);
                } else {
                    mvpView.carAllTakeFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only msg is passed on; the numeric code is dropped.
                mvpView.carAllTakeFail(msg);
            }

            @Override
            public void onCompleted() {
                // The loading indicator is hidden only here, not in onSuccess or onFailure.
                mvpView.hideLoading();
            }
        }));
    }
}
