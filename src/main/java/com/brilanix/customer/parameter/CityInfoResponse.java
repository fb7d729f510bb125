/*
 * One city as the server returns it, a display name paired with its code; both are plain strings
 * with no check.
 */
package com.brilanix.customer.parameter;

/**
 * One city: {"cityName","cityCode"}.
 */
public class CityInfoResponse {

    private String cityName;
    private String cityCode;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
