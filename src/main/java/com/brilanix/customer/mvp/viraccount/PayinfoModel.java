package com.brilanix.customer.mvp.viraccount;

import com.brilanix.customer.mvp.other.BaseModel;

import java.io.Serializable;

/**
 * Reply of cost/pay/info: {"code","data":{"payAmount","payNo","payChannel"}}. It travels as the
 * "PayinfoModel" extra, so it and its DataBean are Serializable.
 */
public class PayinfoModel extends BaseModel {

    /**
     * 01.order_close, 02.order_timeout, 03.order_noexist_pay, 04.order_exist_unpay or
     * 05.order_exist_pay.
     */
    private String code;
    /**
     * This is null when the reply has no data, so check it before reading payNo or payAmount.
     */
    private DataBean data;

    /**
     * This field is declared here, not in BaseModel. The codes are two-digit text, so "04" and "4"
     * differ under equals.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This must be Serializable itself for the "PayinfoModel" extra to be written. The outer
     * class's Serializable does not cover it.
     */
    public static class DataBean implements Serializable {

        private String payAmount;
        private String payNo;
        /**
         * 01.alipay or 02.wechatpay once a payment was started, else empty.
         */
        private String payChannel;

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }
    }
}
