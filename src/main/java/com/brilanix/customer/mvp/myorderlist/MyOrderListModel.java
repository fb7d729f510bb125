/*
 * Maps one page of orders. Each order row nests a list of SKU entries that hold the goods
 * description and the receiver's contact, so one order can name several receivers. The status and
 * pay status stay as the server's code strings, and this class does not map them to labels.
 */
package com.brilanix.customer.mvp.myorderlist;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;

/**
 * Reply of bill/order/list: one page of orders, {"dataMaxPage","data":[...]}.
 */
public class MyOrderListModel extends BaseModel {

    /**
     * Primitive int, so a reply without the field reads as 0.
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

        private String orderNo;
        /**
         * Milliseconds since the epoch.
         */
        private long createdAt;
        /**
         * 01.new ... 15.closed.
         */
        private String orderStatus;
        /**
         * 01.unpaid ... 05.canceled.
         */
        private String payStatus;
        /**
         * May be null or empty. The order row has no receiver fields of its own, so reading a
         * receiver means checking this list's size first.
         */
        private List<SkuInfoBean> skuInfo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public List<SkuInfoBean> getSkuInfo() {
            return skuInfo;
        }

        public void setSkuInfo(List<SkuInfoBean> skuInfo) {
            this.skuInfo = skuInfo;
        }

        /**
         * One goods line of the order. It is not Serializable, so it cannot travel in an Intent
         * extra by itself.
         */
        public static class SkuInfoBean {

            private String descr;
            private String destContact;
            /**
             * A String, so a leading zero or plus sign in the number is kept.
             */
            private String destMobile;

            public String getDescr() {
                return descr;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public String getDestContact() {
                return destContact;
            }

            public void setDestContact(String destContact) {
                this.destContact = destContact;
            }

            public String getDestMobile() {
                return destMobile;
            }

            public void setDestMobile(String destMobile) {
                this.destMobile = destMobile;
            }
        }
    }
}
