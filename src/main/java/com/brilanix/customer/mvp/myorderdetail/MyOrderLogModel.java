/*
 * Maps the status history of one order as a flat list of entries, each with a status, a time and a
 * text. The list keeps the server's order, because nothing here sorts by txAt.
 */
package com.brilanix.customer.mvp.myorderdetail;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;

/**
 * Reply of bill/order/log: the order's status history, {"data":[{"orderStatus","txAt","content"}]}.
 */
public class MyOrderLogModel extends BaseModel {

    /**
     * Null if the reply has no data array. An order with no history may instead arrive as an empty
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderStatus;
        /**
         * Milliseconds since the epoch.
         */
        private long txAt;
        private String content;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public long getTxAt() {
            return txAt;
        }

        public void setTxAt(long txAt) {
            this.txAt = txAt;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
