/*
 * Holds the fields of an order review as plain strings: the order number, the isOrder,
 * serviceAttitude and cooperation values, remarks and basicStr. Each field starts null and is read
 * and written only through its own getter and setter, with no parsing or checks on the way in or
 * out.
 */
package com.brilanix.customer.model.request.aboutOrder;

/**
 * 描    述：订单评价的请求参数
 */
public class DiscussRequest {
    /**
     * No field has a default, so an unset rating or remark stays null rather than becoming an
     * empty string.
     */
    private String orderNo;
    private String isOrder;
    private String serviceAttitude;
    private String remarks;
    private String basicStr;
    private String cooperation;

    public String getCooperation() {
        return cooperation;
    }

    public void setCooperation(String cooperation) {
        this.cooperation = cooperation;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }

    public void setServiceAttitude(String serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getIsOrder() {
        return isOrder;
    }

    public String getServiceAttitude() {
        return serviceAttitude;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getBasicStr() {
        return basicStr;
    }
}
