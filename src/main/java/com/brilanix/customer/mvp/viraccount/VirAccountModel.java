/*
 * Holds the parsed balance reply; MyAccountActivity reads getData().getUsableAmount() and shows
 * that text as it is, so DataBean carries only this one field and nothing here parses a number.
 */
package com.brilanix.customer.mvp.viraccount;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of cost/pay/viraccount: {"data":{"usableAmount"}}, the wallet balance as text.
 */
public class VirAccountModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String usableAmount;

        public String getUsableAmount() {
            return usableAmount;
        }

        public void setUsableAmount(String usableAmount) {
            this.usableAmount = usableAmount;
        }
    }
}
