package com.brilanix.customer.parameter;

/**
 * Body of bill/order/close: {"basicStr","orderNo","closedType","closedReason"}.
 */
public class CancelOrderRequest extends BasicStrParameter {

    /**
     * The fields are write-only on the app side. The body is built once, sent, and never read back
     * here.
     */
    private String orderNo;
    /**
     * Code of the chosen cancel cause.
     */
    private String closedType;
    /**
     * Free text.
     */
    private String closedReason;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setClosedType(String closedType) {
        this.closedType = closedType;
    }

    public void setClosedReason(String closedReason) {
        this.closedReason = closedReason;
    }
}
