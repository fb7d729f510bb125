package com.brilanix.customer.mvp.myorderdetail;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.MyScatteredOrderDetailRequest;

/**
 * Presenter for the order detail screen. It binds its view once, in the constructor.
 */
public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailView>{
    public MyOrderDetailPresenter(MyOrderDetailView myOrderDetailView) {
        // The view is attached here, so mvpView is set before any request method runs.
        attachView(myOrderDetailView);
    }

    public void myOrderDetail(MyScatteredOrderDetailRequest parameter){
        mvpView.showLoading();
    }
}
