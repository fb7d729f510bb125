/*
 * Asks for an order's payment state; the reply, PayinfoModel, gives its code, amount, payNo and
 * chosen channel.
 */
package com.brilanix.customer.parameter;

/**
 * Body of cost/pay/info: {"basicStr","orderNo","version"}.
 */
public class PayinfoParameter extends BasicStrParameter {

    private String orderNo;
    private String version;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
