/*
 * Fetches the order list for a MyOrderListView. The constructor passes the view to attachView, and
 * myOrderList then shows loading, subscribes to apiStores.myOrderList through addSubscription, and
 * sends the reply to either the success or the failure callback.
 */
package com.brilanix.customer.mvp.myorderlist;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.MyOrderSearchRequest;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class MyOrderListPresenter extends BasePresenter<MyOrderListView> {

    public MyOrderListPresenter(MyOrderListView view) {
        attachView(view);
    }

    public void myOrderList(MyOrderSearchRequest mParameter) {
        mvpView.showLoading();
        addSubscription(apiStores.myOrderList(mParameter), new SubscriberCallBack<>(new ApiCallback0<MyOrderListModel>() {
            @Override
            public void onSuccess(MyOrderListModel model) {
                // A reply that arrives without error but carries a false success flag is still
                // reported as a failure, using the server's message.
                if (model.isIsSuccess()) {
                    mvpView.myOrderListSuccess(model);
                } else {
                    mvpView.myOrderListFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.myOrderListFail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
