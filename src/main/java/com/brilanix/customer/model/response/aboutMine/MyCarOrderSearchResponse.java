/*
 * Holds one order search hit: the order number sNo, then the waybill's number, carriage, status,
 * pay status and creation time, all as strings. It also holds a list of OrdersEntity, each with an
 * order number, a description and a destination contact.
 */
package com.brilanix.customer.model.response.aboutMine;

import java.util.List;

/**
 * 包车搜索订单号返回字段
 */

public class MyCarOrderSearchResponse {

    private String sNo; //订单编号

    /**
     * The accessors getsNo and setsNo yield the JavaBeans property sNo, while getSNo in
     * MyCarOrderDetailResponse yields SNo, so bean-based mapping sees different property names in
     * the two classes.
     */
    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    private String waybillNo;
    /**
     * platCarriage and createDate are Strings here, unlike the int and long used in
     * MyCarOrderDetailResponse.
     */
    private String platCarriage;
    private String waybillStatus;
    /**
     * Starts as an empty string, so getPayStatus returns "" rather than null until set; passing
     * null to setPayStatus still makes it null.
     */
    private String payStatus = "";
    private String createDate;
    /**
     * null until setOrders runs; unlike payStatus, it has no default.
     */
    private List<OrdersEntity> orders;

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setPlatCarriage(String platCarriage) {
        this.platCarriage = platCarriage;
    }

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setOrders(List<OrdersEntity> orders) {
        this.orders = orders;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getPlatCarriage() {
        return platCarriage;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<OrdersEntity> getOrders() {
        return orders;
    }

    public static class OrdersEntity {

        private String orderNo;
        private String descr;
        /**
         * destMobile pairs with destContact here; DestsEntity in MyCarOrderDetailResponse names
         * its phone field destTel.
         */
        private String destMobile;
        private String destContact;

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public void setDestMobile(String destMobile) {
            this.destMobile = destMobile;
        }

        public void setDestContact(String destContact) {
            this.destContact = destContact;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getDescr() {
            return descr;
        }

        public String getDestMobile() {
            return destMobile;
        }

        public String getDestContact() {
            return destContact;
        }
    }
}
