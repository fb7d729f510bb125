/*
 * Maps one page of the receipt task list, with the page count held beside the rows. Unlike the
 * DataBean of some sibling replies, the row type here is not Serializable, so a row cannot be put
 * into an Intent extra as it is.
 */
package com.brilanix.customer.mvp.model;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;

/**
 * Reply of bill/receipt/list: one page of receipt tasks, {"dataMaxPage","data":[...]}.
 */
public class ReceiptTasksModel extends BaseModel {

    /**
     * Total pages reported by the server. Because the type is primitive, an absent field leaves 0
     * rather than null.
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
         * Kept as text, so any leading zeros in the receipt number survive unchanged.
         */
        private String receiptNo;
        /**
         * Shown as given; "待确认" is the state the user can confirm.
         */
        private String receiptStatus;
        private String descr;
        private String driverName;
        /**
         * Stored as a String, so a leading zero or plus sign in the number is kept exactly as
         * given.
         */
        private String driverMobile;
        /**
         * Milliseconds since the epoch.
         */
        private long createdAt;

        public String getReceiptNo() {
            return receiptNo;
        }

        public void setReceiptNo(String receiptNo) {
            this.receiptNo = receiptNo;
        }

        public String getReceiptStatus() {
            return receiptStatus;
        }

        public void setReceiptStatus(String receiptStatus) {
            this.receiptStatus = receiptStatus;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }
    }
}
