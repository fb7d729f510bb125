/*
 * Adds a channel number, set through setChannelNo, to the fields inherited from ApiInfoParameter.
 */
package com.brilanix.customer.parameter;

public class CarTypeParameter extends ApiInfoParameter{
    String channelNo;

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }
}
