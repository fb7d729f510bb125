/*
 * Pays for orderNo under a payNo such as the one PayinfoModel returns; payChannel picks balance,
 * Alipay or WeChat, and the shape of PayModel.data depends on that choice.
 */
package com.brilanix.customer.parameter;

/**
 * Body of cost/pay/balancePay: {"basicStr","orderNo","payNo","payChannel"}.
 */
public class PayParameter extends BasicStrParameter {

    private String orderNo;
    private String payNo;
    /**
     * 04.virbalance, 01.alipay or 02.wechatpay.
     */
    private String payChannel;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
