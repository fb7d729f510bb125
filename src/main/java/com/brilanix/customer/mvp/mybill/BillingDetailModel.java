/*
 * Maps one page of a statement's lines: the page count plus rows holding an amount, a time and a
 * source, all kept as text. Nothing is converted here, so readers parse the amount and the time
 * themselves.
 */
package com.brilanix.customer.mvp.mybill;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;

/**
 * Reply of cost/bill/outinfo: one page of a statement's lines, {"dataMaxPage","data":[...]}.
 */
public class BillingDetailModel extends BaseModel {

    /**
     * Primitive, so a reply without the field yields 0.
     */
    private int dataMaxPage;
    private List<DataBean> data;

    public int getDataMaxPage() {
        return dataMaxPage;
    }

    public void setDataMaxPage(int dataMaxPage) {
        this.dataMaxPage = dataMaxPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text, so the server's decimal digits stay exact. For example, "12.50" stays
         * "12.50" instead of becoming the double 12.5.
         */
        private String billAmount;
        /**
         * Milliseconds since the epoch, as text.
         */
        private String createdAt;
        private String billSource;

        public String getBillAmount() {
            return billAmount;
        }

        public void setBillAmount(String billAmount) {
            this.billAmount = billAmount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getBillSource() {
            return billSource;
        }

        public void setBillSource(String billSource) {
            this.billSource = billSource;
        }
    }
}
