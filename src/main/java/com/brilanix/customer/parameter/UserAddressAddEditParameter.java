/*
 * Holds one saved address both as the add-or-edit body and as the value an address picker hands
 * back. Unlike the other bodies it keeps basicStr as its own field instead of extending
 * BasicStrParameter, and it has getters so the receiving screen can read each part. All fields are
 * Strings, which is what lets it be Serializable; setters store values unchecked.
 */
package com.brilanix.customer.parameter;

import java.io.Serializable;

/**
 * Body of party/addr/handle (add or edit one saved address). Also the "USER_ADDRESS_LOCAL" result extra
 * of the address pickers, so it is Serializable.
 */
public class UserAddressAddEditParameter implements Serializable {

    /**
     * Sent as the basicStr of the body; because it is an ordinary field here, it also travels
     * inside the extra unless cleared.
     */
    private String basicStr;
    /**
     * Empty for a new address.
     */
    private String id;
    private String addrType;
    private String contact;
    private String mobile;
    /**
     * City and district each come as a name and a code; nothing ties a pair together, so changing
     * one needs the other changed too.
     */
    private String cityName;
    private String cityCode;
    private String areaName;
    private String areaCode;
    private String addr;
    private String detailedAddr;
    private String poiId;
    /**
     * Longitude and latitude as text, stored without range checks.
     */
    private String lng;
    private String lat;
    /**
     * "Y" or "N".
     */
    private String defaultAddr;

    public String getBasicStr() {
        return basicStr;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddrType() {
        return addrType;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDetailedAddr() {
        return detailedAddr;
    }

    public void setDetailedAddr(String detailedAddr) {
        this.detailedAddr = detailedAddr;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Returns the flag as stored, which may be null or some other string, since the setter does
     * not limit it to Y or N.
     */
    public String getDefaultAddr() {
        return defaultAddr;
    }

    public void setDefaultAddr(String defaultAddr) {
        this.defaultAddr = defaultAddr;
    }
}
