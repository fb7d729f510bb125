/*
 * Requests the details of one order by orderNo, paired with basicStr; it matches the
 * scattered-order cancel request but carries no type or reason.
 */
package com.brilanix.customer.model.request.aboutMine;

public class MyScatteredOrderDetailRequest {

    /**
     * orderNo : 订单号
     * basicStr : 你的basicStr数据
     */

    private String orderNo;
    private String basicStr;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBasicStr() {
        return basicStr;
    }
}
