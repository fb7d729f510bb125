/*
 * Carries the cost, order number, creation time and a flag string for one bill entry, each set and
 * read through its own setter and getter with no checks.
 */
package com.brilanix.customer.model.response.aboutMine;

/**
 *    运单流水
 */

public class CorpBillDetailResponse {
    private int withCost; //费用金额 不含税费
    private String orderNo;
    private long createdAt;
    /**
     * A String, not a boolean; its accepted values come from whatever calls setIsOrderNo, and it
     * reads null until then.
     */
    private String isOrderNo;

    public void setWithCost(int withCost) {
        this.withCost = withCost;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setIsOrderNo(String isOrderNo) {
        this.isOrderNo = isOrderNo;
    }

    public int getWithCost() {
        return withCost;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getIsOrderNo() {
        return isOrderNo;
    }
}
