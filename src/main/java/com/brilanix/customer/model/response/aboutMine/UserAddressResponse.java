/*
 * Holds one saved user address as a mutable bean: free-text and detailed address, type, contact
 * and phone, numeric id, area and city names and codes, coordinates, POI id and a default marker
 * held as a string. Each setter stores its value unchanged and each getter returns it; nothing is
 * validated or derived.
 */
package com.brilanix.customer.model.response.aboutMine;

/**
 * 描述:用户地址
 */
public class UserAddressResponse {

    private String address;
    private String addressType;
    private String contact;
    /**
     * Primitive int, so an address built without setId reads 0.
     */
    private int id;
    private String areaName;
    private String detailedAddress;
    /**
     * lat and lng are doubles that read 0.0 when unset, so a missing location looks the same as
     * the point 0, 0.
     */
    private double lat;
    private double lng;
    private String tel;
    /**
     * Held as text rather than a boolean, so the caller decides which values mean the default
     * address.
     */
    private String defaultAddress;
    private String cityName;
    /**
     * Area and city codes are kept as Strings, so leading zeros or non-numeric codes pass through
     * unchanged.
     */
    private String areaCode;
    private String cityCode;
    private String poiId;
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getTel() {
        return tel;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLng() {
        return lng;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getContact() {
        return contact;
    }

    public int getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public double getLat() {
        return lat;
    }
}
