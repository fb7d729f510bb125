package com.brilanix.customer.parameter;

/**
 * Body of bill/comm/picktime: {"basicStr","channelNo","pickupDate"}.
 */
public class SelectTimeRequest extends BasicStrParameter {

    /**
     * Both fields are needed, because slots are asked for per channel and per day code.
     */
    private String channelNo;
    /**
     * One of AppConstants.PICKUP_DATE: 01.tdy, 02.twm or 03.stat.
     */
    private String pickupDate;

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }
}
