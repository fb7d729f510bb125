/*
 * Carries an init city code, an init district code and a delivery type alongside what
 * BasicStrParameter provides. All three are Strings, stored and returned unchanged, and null until
 * set.
 */
package com.brilanix.customer.parameter;

public class DestCitiesParameter extends BasicStrParameter{
    private String initCityCode;
    private String initDistrictCode;
    private String deliveryType;

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getInitCityCode() {
        return initCityCode;
    }

    public void setInitCityCode(String initCityCode) {
        this.initCityCode = initCityCode;
    }

    public String getInitDistrictCode() {
        return initDistrictCode;
    }

    public void setInitDistrictCode(String initDistrictCode) {
        this.initDistrictCode = initDistrictCode;
    }
}
