/*
 * Asks about capacity for the one channel in channelNo, together with the inherited basicStr.
 */
package com.brilanix.customer.parameter;

/**
 * Body of bill/order/capacity: {"basicStr","channelNo"}.
 */
public class OrderCapacityParameter extends BasicStrParameter {

    private String channelNo;

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }
}
