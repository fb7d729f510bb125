/*
 * Requests a page of outstanding bills through apiStores.myBillOuts for a MyBillOutsView.
 * showLoading is called first and hideLoading from onCompleted. A successful response goes to
 * myBillOutsSuccess; a negative response or a request error goes to myBillOutsFail.
 */
package com.brilanix.customer.mvp.mybill;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.BillingParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class MyBillOutsPresenter extends BasePresenter<MyBillOutsView>
{

    public MyBillOutsPresenter(MyBillOutsView mvpView)
    {
        attachView(mvpView);
    }


    public void myBillOuts(BillingParameter billingParameter)
    {
        // Shown before the request is added, so the indicator covers the whole call.
        mvpView.showLoading();
        addSubscription(apiStores.myBillOuts(billingParameter), new SubscriberCallBack<>(new ApiCallback0<MyBillOutsModel>()
        {
            @Override
            public void onSuccess(MyBillOutsModel model)
            {
                // A response with isIsSuccess false goes to myBillOutsFail with the server's
                // message.
                if(model.isIsSuccess()){
                    mvpView.myBillOutsSuccess(model);
                }else {
                    mvpView.myBillOutsFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg)
            {
                // Only msg reaches the view; code is dropped.
                mvpView.myBillOutsFail(msg);
            }

            @Override
            public void onCompleted()
            {
                // The only place that hides the indicator; the failure path does not.
                mvpView.hideLoading();
            }
        }));
    }

}
