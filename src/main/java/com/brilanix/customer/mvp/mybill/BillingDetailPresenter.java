/*
 * Requests one bill's detail through apiStores.myBillOutInfo and hands the result to a
 * BillingDetailView. The flag decides between billingDetailSuccess and billingDetailFail. A
 * request error also goes to billingDetailFail.
 */
package com.brilanix.customer.mvp.mybill;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.BillingDetailParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class BillingDetailPresenter extends BasePresenter<BillingDetailView>
{

    public BillingDetailPresenter(BillingDetailView mvpView)
    {
        attachView(mvpView);
    }

    /**
     * This method never calls showLoading, but onCompleted calls hideLoading. A caller that wants
     * an indicator must show it before calling.
     */
    public void getBillingDetail(BillingDetailParameter parameter)
    {
        addSubscription(apiStores.myBillOutInfo(parameter), new SubscriberCallBack<>(new ApiCallback0<BillingDetailModel>()
        {
            @Override
            public void onSuccess(BillingDetailModel model)
            {
                // A response that arrives with isIsSuccess false is treated as a failure using its
                // own message.
                if(model.isIsSuccess()){
                    mvpView.billingDetailSuccess(model);
                }else {
                    mvpView.billingDetailFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg)
            {
                // The code is discarded; both failure paths deliver only text.
                mvpView.billingDetailFail(msg);
            }

            @Override
            public void onCompleted()
            {
                // hideLoading runs from here, not from onFailure.
                mvpView.hideLoading();
            }
        }));
    }

}
