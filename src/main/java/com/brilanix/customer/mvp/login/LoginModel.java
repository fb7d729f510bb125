package com.brilanix.customer.mvp.login;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of party/apply/login: {"data":{"basicStr"}}. basicStr is the session token every later
 * request carries in its body.
 */
public class LoginModel extends BaseModel {

    /**
     * data stays null when the reply carries none, so check it before reading basicStr.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, DataBean can be created without a LoginModel instance.
     */
    public static class DataBean {

        private String basicStr;

        public String getBasicStr() {
            return basicStr;
        }

        public void setBasicStr(String basicStr) {
            this.basicStr = basicStr;
        }
    }
}
