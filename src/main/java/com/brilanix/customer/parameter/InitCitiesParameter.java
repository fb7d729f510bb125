package com.brilanix.customer.parameter;

/**
 * Body of bill/comm/initcities: {"basicStr","deliveryType"}.
 */
public class InitCitiesParameter extends BasicStrParameter {

    /**
     * 01.carload or 02.ltl_rate.
     */
    private String deliveryType;

    /**
     * Pass one of the two codes above; this class sets no default value.
     */
    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }
}
