/*
 * Decodes the order-save reply by extending BaseModel with a nested DataBean; data stays null when
 * the reply has none, so check it before reading orderNo.
 */
package com.brilanix.customer.mvp.caralltake;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of bill/order/save: {"isSuccess","message","data":{"orderNo"}}; the new order number.
 */
public class CarAllTakeModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
