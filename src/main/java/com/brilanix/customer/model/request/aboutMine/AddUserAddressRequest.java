/*
 * Carries the body of one add-or-edit address call; it has setters only, so its fields are read by
 * reflection and every field left unset stays null.
 */
package com.brilanix.customer.model.request.aboutMine;

/**
 * Adds a saved address for the user in basicStr, or edits the one named by id (empty id: a new one).
 * type is 01.INIT_ADDR (sender) or 02.DEST_ADDR (receiver); defaultFlag is Y or N.
 */
public class AddUserAddressRequest {

    /**
     * The session token from login; the address is saved for whichever user it names.
     */
    private String basicStr;
    private String id;
    private String type;
    private String defaultFlag;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    private String address;
    /**
     * Spelled detailedAddress here but DetailAddress in OrderAddressInfo, so values copied between
     * the two classes must be mapped field by field.
     */
    private String detailedAddress;
    /**
     * Named poiId here, while AddressSearchModel and OrderAddressInfo call the same kind of value
     * poiUid or PoiUid, so copying must map the names by hand.
     */
    private String poiId;
    private String contact;
    private String tel;
    /**
     * Coordinates are text here but doubles in GetDefaultAddressResponse, so values taken from
     * that reply must be turned into strings first.
     */
    private String lng;
    private String lat;

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
