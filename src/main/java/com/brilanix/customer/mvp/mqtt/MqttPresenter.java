/*
 * Fetches MQTT data with apiStores.getMqtt and passes it to an MqttView. showLoading is called
 * before the request starts, and hideLoading only from onCompleted. A successful response goes to
 * mqttSuccess; a negative response or a request error goes to mqttFail.
 */
package com.brilanix.customer.mvp.mqtt;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.BasicStrParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class MqttPresenter extends BasePresenter<MqttView>
{

    public MqttPresenter(MqttView mvpView)
    {
        attachView(mvpView);
    }

    public void getMqtt(BasicStrParameter basicStrParameter)
    {
        // The indicator is shown before the subscription exists, so it is visible even if the
        // request fails at once.
        mvpView.showLoading();
        addSubscription(apiStores.getMqtt(basicStrParameter), new SubscriberCallBack<>(new ApiCallback0<MqttModel>()
        {
            @Override
            public void onSuccess(MqttModel model)
            {
                // A negative flag counts as failure and carries the server message.
                if (model.isIsSuccess())
                    mvpView.mqttSuccess(model);
                else
                    mvpView.mqttFail(model.getMessage());
            }

            @Override
            public void onFailure(int code, String msg)
            {
                // The error code is ignored; only msg reaches the view.
                mvpView.mqttFail(msg);
            }

            @Override
            public void onCompleted()
            {
                // This is the only place that hides the indicator; onFailure does not call
                // hideLoading.
                mvpView.hideLoading();
            }
        }));
    }

}
