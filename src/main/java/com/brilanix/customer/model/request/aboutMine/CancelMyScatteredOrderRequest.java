/*
 * Has the same shape as the car-order cancel request, but is keyed by orderNo instead of
 * waybillNo. It carries the business type code, the reason and basicStr, and each field stays null
 * until set.
 */
package com.brilanix.customer.model.request.aboutMine;

public class CancelMyScatteredOrderRequest {

    /**
     * orderNo : 订单号
     * closedType : 业务类型单号：OM-订单 PD-派单
     * closedReason : 取消原因
     * basicStr : 你的用户信息
     */

    private String orderNo;
    /**
     * Takes the same codes as the car-order cancel request, and the value goes unchecked here too.
     */
    private String closedType;
    private String closedReason;
    private String basicStr;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setClosedType(String closedType) {
        this.closedType = closedType;
    }

    public void setClosedReason(String closedReason) {
        this.closedReason = closedReason;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getClosedType() {
        return closedType;
    }

    public String getClosedReason() {
        return closedReason;
    }

    public String getBasicStr() {
        return basicStr;
    }
}
