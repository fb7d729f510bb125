/*
 * Pairs an order number with a basicStr value, both Strings held unchanged; unlike
 * DestCitiesParameter, it declares basicStr itself rather than inheriting it.
 */
package com.brilanix.customer.parameter;

public class MyScatteredOrderDetailRequest {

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
