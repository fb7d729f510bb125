package com.brilanix.customer.model;

import java.io.Serializable;

/**
 * An address picked by search, on the map or from the saved addresses, handed between the order
 * screens. userName and userMobile start empty, because callers test them with isEmpty().
 */
public class AddressSearchModel implements Serializable {

    /** the place name shown as the address */
    private String titleName;
    /** district name */
    private String adName;
    /** district code */
    private String adCode;
    /**
     * latitude and longitude are kept as text, so parse them before any arithmetic.
     */
    private String address;
    private String latitude;
    private String longitude;
    private String poiUid;
    private String cityName;
    private String cityCode;
    /** contact of a saved address */
    private String userName = "";
    private String userMobile = "";

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getPoiUid() {
        return poiUid;
    }

    public void setPoiUid(String poiUid) {
        this.poiUid = poiUid;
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

    public String getUserName() {
        return userName;
    }

    /**
     * A null here undoes the empty default, and a caller's isEmpty() check on userName then
     * throws.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    /**
     * The same applies to userMobile: pass "" rather than null when there is no contact.
     */
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
