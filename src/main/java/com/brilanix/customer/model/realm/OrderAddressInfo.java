/*
 * Persists one address row in the local Realm store; every getter and setter reads or writes one
 * field directly, with no checks or conversion, so nulls and empty strings are stored as given.
 */
package com.brilanix.customer.model.realm;

import io.realm.RealmObject;

/**
 * Stored history of the sender (IsSendInfo true) and receiver addresses used in submitted orders,
 * per user (userUid = mobile number). Field names are queried by name, so they keep their case.
 */
public class OrderAddressInfo extends RealmObject {
    private String userUid;
    private String AreaAddress;
    private String AreaCode;
    private String AreaName;
    private String DetailAddress;
    private String CityName;
    private String CityCode;
    /**
     * Longitude and latitude are kept as text, unlike the doubles in GetDefaultAddressResponse, so
     * copying between the two needs a conversion such as String.valueOf.
     */
    private String Lng;
    private String Lat;
    /**
     * A primitive, so every row has a value: false, the receiver side, unless setIsSendInfo(true)
     * was called.
     */
    private boolean IsSendInfo;
    /**
     * Kept as a long so rows can be compared and ordered by creation; the spelling of the name is
     * part of the stored field name.
     */
    private long CreatTime;
    private String PoiUid;

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getAreaAddress() {
        return AreaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        // The parameter differs from the field only in case, so this plain assignment writes the
        // field; renaming the parameter to match the field would make it assign to itself.
        AreaAddress = areaAddress;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        DetailAddress = detailAddress;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public boolean getIsSendInfo() {
        return IsSendInfo;
    }

    public void setIsSendInfo(boolean isSendInfo) {
        IsSendInfo = isSendInfo;
    }

    public long getCreatTime() {
        return CreatTime;
    }

    public void setCreatTime(long creatTime) {
        CreatTime = creatTime;
    }

    public String getPoiUid() {
        return PoiUid;
    }

    public void setPoiUid(String poiUid) {
        PoiUid = poiUid;
    }
}
