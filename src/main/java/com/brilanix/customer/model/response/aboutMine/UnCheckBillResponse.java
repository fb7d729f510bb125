/*
 * Holds one unchecked bill entry as order number, creation time as a long, withCost as an int and
 * isOrder as a string, with plain getters and setters.
 */
package com.brilanix.customer.model.response.aboutMine;

/**
 * 描述:未查账单接口返回对象
 */
public class UnCheckBillResponse {
    private String orderNo;
    /**
     * createdAt and withCost are primitives and read 0 until set, while orderNo and isOrder read
     * null.
     */
    private long createdAt;
    private int withCost;
    private String isOrder;
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setWithCost(int withCost) {
        this.withCost = withCost;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getWithCost() {
        return withCost;
    }

    public String getIsOrder() {
        return isOrder;
    }
}
