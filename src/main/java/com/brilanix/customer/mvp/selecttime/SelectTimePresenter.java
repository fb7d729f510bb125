/*
 * Loads a SelectTimeModel for a SelectTimeView through apiStores.selectTime. It follows a
 * show-loading, subscribe, then split-by-success-flag flow, with hideLoading left to onCompleted.
 */
package com.brilanix.customer.mvp.selecttime;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.SelectTimeRequest;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class SelectTimePresenter extends BasePresenter<SelectTimeView> {

    public SelectTimePresenter(SelectTimeView view) {
        attachView(view);
    }

    /**
     * The day argument is not sent with the request. Each call's callback captures its own day and
     * returns it unchanged with the model. For example, two calls for different days each report
     * their own day, even if the replies arrive in the opposite order.
     */
    public void selectTime(SelectTimeRequest mParameter, String day) {
        mvpView.showLoading();
        addSubscription(apiStores.selectTime(mParameter), new SubscriberCallBack<>(new ApiCallback0<SelectTimeModel>() {
            @Override
            public void onSuccess(SelectTimeModel model) {
                if (model.isIsSuccess()) {
                    mvpView.selectTimeSuccess(model, day);
                } else {
                    mvpView.selectTimeFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.selectTimeFail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
