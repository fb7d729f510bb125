package com.brilanix.customer.mvp.viraccount;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of cost/pay/balancePay: {"data":"..."}.
 */
public class PayModel extends BaseModel {

    /**
     * For Alipay the order string to pass to PayTask; for WeChat a JSON object
     * {appid, partnerid, prepayid, noncestr, timestamp, package, sign}; empty for the balance.
     */
    private String data;

    /**
     * Gson fills data only from a JSON string. A JSON object in its place fails the whole parse.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
