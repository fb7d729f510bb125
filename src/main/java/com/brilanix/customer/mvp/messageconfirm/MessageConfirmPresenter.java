/*
 * Sends a message-confirm request through apiStores.messageConfirm and reports the result to a
 * MessageConfirmView. A response whose isIsSuccess is true goes to messageConfirmSuccess, along
 * with the caller's BillMessageModel. A negative response or a request error goes to
 * messageConfirmFail with a message string. The request is registered through addSubscription from
 * BasePresenter.
 */
package com.brilanix.customer.mvp.messageconfirm;

import com.brilanix.customer.mvp.mainmodel.BillMessageModel;
import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.MessageConfirmParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class MessageConfirmPresenter extends BasePresenter<MessageConfirmView>
{

    /**
     * attachView gives the view to BasePresenter; every callback below reaches it through mvpView,
     * so it must be set before messageConfirm runs.
     */
    public MessageConfirmPresenter(MessageConfirmView mvpView)
    {
        attachView(mvpView);
    }

    /**
     * billMessageModel is final so the anonymous callback can capture it; it is handed back
     * unchanged on success.
     */
    public void messageConfirm(MessageConfirmParameter messageConfirmParameter,final BillMessageModel billMessageModel)
    {
        addSubscription(apiStores.messageConfirm(messageConfirmParameter), new SubscriberCallBack<>(new ApiCallback0<MessageConfirmModel>()
        {

            @Override
            public void onSuccess(MessageConfirmModel model)
            {
                // A response that arrives but reports isIsSuccess false counts as a failure and
                // carries the server's own message.
                if(model.isIsSuccess()){
                    mvpView.messageConfirmSuccess(model,billMessageModel);
                }else {
                    mvpView.messageConfirmFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg)
            {
                // The error code is dropped, so the view cannot tell a request error from a
                // negative response.
                mvpView.messageConfirmFail(msg);
            }

            // Completion does nothing here, and this method never calls showLoading or
            // hideLoading.
            @Override
            public void onCompleted()
            {

            }
        }));
    }

}
