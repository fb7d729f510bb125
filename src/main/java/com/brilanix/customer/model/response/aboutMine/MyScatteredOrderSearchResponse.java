/*
 * Holds one row of a scattered order search result as a mutable bean: status, payment status,
 * order number, sNo, description, consignee contact and mobile, charge and creation date, all as
 * strings. Nothing is computed or checked; each getter returns what its setter stored.
 */
package com.brilanix.customer.model.response.aboutMine;

/**
 * 描述:我的零担订单查询返回对象
 */
public class MyScatteredOrderSearchResponse {
    /**
     * Starts as an empty string, not null, so a row built without setPayStatus still yields a
     * non-null value; every other field here stays null until set.
     */
    private String payStatus = "";
    private String sNo;
    private String orderNo;
    private String descr;
    private String destContact;
    private String destMobile;
    private String platCarriage;
    private String orderStatus;
    /**
     * Held as a String, so any date formatting happens before it is set.
     */
    private String createDate;

    /**
     * Bean-based mappers name this property from the method names getsNo and setsNo, lower-case s
     * included, so renaming them changes the serialized key.
     */
    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setDestContact(String destContact) {
        this.destContact = destContact;
    }

    public void setDestMobile(String destMobile) {
        this.destMobile = destMobile;
    }

    public void setPlatCarriage(String platCarriage) {
        this.platCarriage = platCarriage;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getDescr() {
        return descr;
    }

    public String getDestContact() {
        return destContact;
    }

    public String getDestMobile() {
        return destMobile;
    }

    public String getPlatCarriage() {
        return platCarriage;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCreateDate() {
        return createDate;
    }
}
