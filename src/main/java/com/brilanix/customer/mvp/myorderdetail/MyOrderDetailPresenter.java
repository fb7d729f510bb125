/*
 * Loads one order's detail for a MyOrderDetailView by building a MyOrderDetailParameter and
 * subscribing to apiStores.myOrderDetail. The view gets the model only when isIsSuccess is true,
 * and any other outcome reaches myOrderDetailFail as a message.
 */
package com.brilanix.customer.mvp.myorderdetail;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.MyOrderDetailParameter;
import com.brilanix.customer.parameter.MyScatteredOrderDetailRequest;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailView>{
    public MyOrderDetailPresenter(MyOrderDetailView myOrderDetailView) {
        attachView(myOrderDetailView);
    }

    public void myOrderDetail(MyScatteredOrderDetailRequest parameter){
        // hideLoading is called only from onCompleted below, not from onSuccess or onFailure.
        mvpView.showLoading();
        // bill/order/info takes MyOrderDetailParameter, so the request's order and user are copied
        // over with the version the screen's own detail call sends.
        MyOrderDetailParameter request = new MyOrderDetailParameter();
        // Only orderNo and basicStr are copied, so no other field of parameter is sent.
        request.setVersion("v2.0.2");
        request.setOrderNo(parameter.getOrderNo());
        request.setBasicStr(parameter.getBasicStr());
        addSubscription(apiStores.myOrderDetail(request), new SubscriberCallBack<>(new ApiCallback0<MyOrderDetailModel>() {
            @Override
            public void onSuccess(MyOrderDetailModel model) {
                // A delivered response can still carry a false flag; in that case the view gets
                // the model's message instead of the model.
                if (model.isIsSuccess()) {
                    mvpView.myOrderDetailSuccess(model);
                } else {
                    mvpView.myOrderDetailFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The numeric code is dropped, and only msg reaches the view.
                mvpView.myOrderDetailFail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
