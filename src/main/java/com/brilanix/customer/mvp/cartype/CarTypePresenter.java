/*
 * Fetches vehicle types through apiStores.getCarType and passes the CarTypeModel to the view when
 * its isIsSuccess flag is true. Otherwise it passes the model's message, or the transport failure
 * message, to getCarTypeFail. Unlike the other presenters here, it never calls showLoading or
 * hideLoading.
 */
package com.brilanix.customer.mvp.cartype;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.CarTypeParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class CarTypePresenter extends BasePresenter<CarTypeView> {

    public CarTypePresenter(CarTypeView mvpView) {
        super();
        attachView(mvpView);
    }

    public void getCarType(CarTypeParameter parameter) {
        addSubscription(apiStores.getCarType(parameter), new SubscriberCallBack<>(new ApiCallback0<CarTypeModel>() {
            @Override
            public void onSuccess(CarTypeModel model) {
                if (model.isIsSuccess()) {
                    mvpView.getCarTypeSuccess(model);
                } else {
                    mvpView.getCarTypeFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getCarTypeFail(msg);
            }

            // Left empty because no loading indicator was shown for this request.
            @Override
            public void onCompleted() {
            }
        }));
    }


}
