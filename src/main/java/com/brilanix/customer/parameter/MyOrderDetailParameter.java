/*
 * Asks for one order by orderNo; version is sent alongside as given, and basicStr is inherited
 * from BasicStrParameter.
 */
package com.brilanix.customer.parameter;

/**
 * Body of bill/order/info: {"basicStr","orderNo","version"}.
 */
public class MyOrderDetailParameter extends BasicStrParameter {

    private String orderNo;
    private String version;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
