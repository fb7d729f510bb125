/*
 * Callbacks for the MQTT screen: loading toggles, the result, or an error text.
 */
package com.brilanix.customer.mvp.mqtt;

public interface MqttView
{
    void showLoading();

    void hideLoading();

    void mqttSuccess(MqttModel model);

    void mqttFail(String msg);
}
