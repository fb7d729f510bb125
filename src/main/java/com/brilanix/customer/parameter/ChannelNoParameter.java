package com.brilanix.customer.parameter;

/**
 * Body of bill/comm/channelno: {"city","area"}.
 */
public class ChannelNoParameter {

    /**
     * City code of the pickup.
     */
    private String city;
    /**
     * District code of the pickup.
     */
    private String area;

    /**
     * Unlike most bodies here it has no basicStr; only city and area are sent.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
