/*
 * Holds the sender side of an order as a mutable Serializable bean. It keeps the city, area and
 * detailed address with their codes, coordinates as strings, the sender's name and mobile, a
 * delivery date and an aging request. It also keeps a type, a default flag, an address-management
 * id and an edit flag. Every field is a String except that one boolean, and the accessors assign
 * and return values with no checks.
 */
package com.brilanix.customer.model;

import java.io.Serializable;

public class OrderSendFromInfo implements Serializable {
    /**
     * The fields from CityName through agingAsk start as empty strings, so their getters return ""
     * rather than null until they are set.
     */
    String CityName = "";
    String CityCode = "";
    String AreaAddress = "";
    String AreaCode = "";
    String DetailAddress = "";
    String SendFromName = "";
    String SendFromMobile = "";
    String DeliveryDate = "";
    String agingAsk = "";
    /**
     * AreaName, Lng, Lat and PoiUid have no initializer and read as null until set; Lng and Lat
     * are text, and this class never parses them as numbers.
     */
    String AreaName;
    String Lng;
    String Lat;
    String PoiUid;//poi编号
    /**
     * Holds the code as text and starts empty, which is neither of the two codes listed beside it.
     */
    String carType = "";//派车-1 自提-2
    String defaultFlag;//添加地址到地址管理-0

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after its accessors, which Java allows; like the other uninitialized Strings it
     * reads as null until set.
     */
    String type;//地址类型

    public String getEditAddressId() {
        return editAddressId;
    }

    public void setEditAddressId(String editAddressId) {
        this.editAddressId = editAddressId;
    }

    String editAddressId;//地址管理地址的id

    public boolean isUserAddressEdit() {
        return isUserAddressEdit;
    }

    /**
     * The setter is named setIsUserAddressEdit while the getter is isUserAddressEdit, so callers
     * must use these exact names.
     */
    public void setIsUserAddressEdit(boolean isUserAddressEdit) {
        this.isUserAddressEdit = isUserAddressEdit;
    }

    boolean isUserAddressEdit = false;

    public String getPoiUid() {
        return PoiUid;
    }

    /**
     * Setters on the capitalized fields assign without this., because the parameter differs from
     * the field only in its first letter's case.
     */
    public void setPoiUid(String poiUid) {
        PoiUid = poiUid;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public String getAgingAsk() {
        return agingAsk;
    }

    public void setAgingAsk(String agingAsk) {
        this.agingAsk = agingAsk;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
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

    public String getAreaAddress() {
        return AreaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        AreaAddress = areaAddress;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        DetailAddress = detailAddress;
    }

    public String getSendFromName() {
        return SendFromName;
    }

    public void setSendFromName(String sendFromName) {
        SendFromName = sendFromName;
    }

    public String getSendFromMobile() {
        return SendFromMobile;
    }

    public void setSendFromMobile(String sendFromMobile) {
        SendFromMobile = sendFromMobile;
    }
}
