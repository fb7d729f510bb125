/*
 * Holds one city's code and name from a reply; both stay null if the key is missing.
 */
package com.brilanix.customer.model.response.aboutOrder;

/**
 * One city the service covers.
 */
public class CityInfoResponse {

    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
