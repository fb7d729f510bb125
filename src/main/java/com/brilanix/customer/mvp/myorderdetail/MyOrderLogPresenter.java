/*
 * Loads an order's log for a MyOrderLogView in the same pattern as MyOrderDetailPresenter, except
 * that the request is passed to apiStores.myOrderLog as is, with no parameter copy and no version.
 * myOrderLogSuccess runs only when isIsSuccess is true; a false flag sends the model's message to
 * myOrderLogFail, and a transport failure sends msg.
 */
package com.brilanix.customer.mvp.myorderdetail;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.MyScatteredOrderDetailRequest;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class MyOrderLogPresenter extends BasePresenter<MyOrderLogView>{
    public MyOrderLogPresenter(MyOrderLogView myOrderLogView) {
        attachView(myOrderLogView);
    }

    public void myOrderLog(MyScatteredOrderDetailRequest parameter){
        mvpView.showLoading();
        addSubscription(apiStores.myOrderLog(parameter),new SubscriberCallBack<>(new ApiCallback0<MyOrderLogModel>() {
            @Override
            public void onSuccess(MyOrderLogModel model) {
                if(model.isIsSuccess()){
                    mvpView.myOrderLogSuccess(model);
                }else{
                    mvpView.myOrderLogFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.myOrderLogFail(msg);
            }

            @Override
            public void onCompleted() {
                // This is the only call to hideLoading, pairing it with the showLoading at the
                // start of myOrderLog.
                mvpView.hideLoading();
            }
        }));
    }
}
