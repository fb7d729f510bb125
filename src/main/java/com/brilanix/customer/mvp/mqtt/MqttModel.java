/*
 * Carries the settings an MQTT client needs for the bill message channel: the broker address, the
 * topic, the client id and a login. All values arrive as strings inside the data object and are
 * only stored here.
 */
package com.brilanix.customer.mvp.mqtt;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of bill/comm/mq: where and as whom to connect for the bill messages,
 * {"data":{"serverUri","topic","clientId","userName","password"}}.
 */
public class MqttModel extends BaseModel {

    /**
     * Null when the reply lacks a data object, in which case none of the settings below can be
     * read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Broker address, e.g. tcp://host:1883.
         */
        private String serverUri;
        /**
         * Topic this user's bill messages arrive on.
         */
        private String topic;
        /**
         * The identifier the broker sees. Under MQTT, a second connection with the same client id
         * makes the broker drop the first one.
         */
        private String clientId;
        private String userName;
        private String password;

        public String getServerUri() {
            return serverUri;
        }

        public void setServerUri(String serverUri) {
            this.serverUri = serverUri;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
