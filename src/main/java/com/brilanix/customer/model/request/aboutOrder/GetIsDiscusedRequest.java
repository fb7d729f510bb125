/*
 * Pairs an order number with basicStr for asking whether that order has been reviewed; both are
 * plain strings that stay null until set.
 */
package com.brilanix.customer.model.request.aboutOrder;

/**
 * 描    述：查询某个订单是否已评价的参数
 */
public class GetIsDiscusedRequest {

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
