/*
 * Holds one map search hit as plain strings, so the whole object can be written into an Intent
 * extra by Java serialization and read back on the receiving screen. Nothing is parsed or
 * validated here; each getter returns exactly what its setter last stored.
 */
package com.brilanix.customer.mvp.model;

import java.io.Serializable;

/**
 * One place found by the map search, passed between screens as the "AddressSearchModel" extra.
 */
public class AddressSearchModel implements Serializable {

    private String address;
    private String adName;
    private String adCode;
    private String detailAddress;
    /**
     * Latitude and longitude are kept as text, not numbers, so a caller that needs a coordinate
     * must parse both itself and handle null or malformed text.
     */
    private String latitude;
    private String longitude;
    private String cityName;
    private String cityCode;
    /**
     * Every field starts as null and stays null through serialization if never set, so a receiver
     * must check each value it reads.
     */
    private String poiUid;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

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

    public String getPoiUid() {
        return poiUid;
    }

    public void setPoiUid(String poiUid) {
        this.poiUid = poiUid;
    }
}
