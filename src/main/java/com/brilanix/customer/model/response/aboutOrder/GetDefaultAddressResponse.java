/*
 * Holds the default-address reply, read-only; check defaultAddress first, because the other fields
 * only describe an address when it is Y.
 */
package com.brilanix.customer.model.response.aboutOrder;

/**
 * The user's default sender address; defaultAddress is Y when there is one.
 */
public class GetDefaultAddressResponse {

    private String defaultAddress;
    private String cityName;
    private String cityCode;
    private String areaCode;
    private String areaName;
    private String address;
    private String detailedAddress;
    private String poiId;
    private String contact;
    private String tel;
    /**
     * Primitive doubles, so absent coordinates read as 0.0 rather than null; a point at 0,0 cannot
     * be told from a missing one, and the values must be turned into text for AddressSearchModel
     * or AddUserAddressRequest.
     */
    private double lng;
    private double lat;

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getContact() {
        return contact;
    }

    public String getTel() {
        return tel;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
