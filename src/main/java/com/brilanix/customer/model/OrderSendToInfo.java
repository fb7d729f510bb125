/*
 * Holds the receiver side of an order together with the goods it carries. It keeps the receiver's
 * city, area and detailed address with codes, string coordinates, name and mobile, plus the goods
 * description, count, size and weight. It also keeps a receipt-signing method and its display
 * text. It is a Serializable bean whose accessors do no checks.
 */
package com.brilanix.customer.model;

import java.io.Serializable;

public class OrderSendToInfo implements Serializable {
    /**
     * PoiUid is the only field without an initializer, so it alone reads as null until set; every
     * other String starts empty or with a fixed default.
     */
    String PoiUid;//poi编号

    public String getPoiUid() {
        return PoiUid;
    }

    public void setPoiUid(String poiUid) {
        PoiUid = poiUid;
    }

    String CityName = "";
    String CityCode = "";
    String AreaAddress = "";
    String AreaCode = "";
    String DetailAddress = "";
    String SendToName = "";
    String SendToMobile = "";
    /**
     * Goods count, size and weight are held as text, not numbers, so no range or unit is enforced
     * here.
     */
    String goodDec = "";
    String goodNum = "";
    /**
     * Unlike the sender bean, coordinates and area name start empty here rather than null.
     */
    String Lng="";
    String Lat="";
    String AreaName="";
    String goodSize="";

    String goodWeight="";

    String signForWay="";//签回单方式

    /**
     * Starts with a fixed non-empty label while signForWay starts empty. Setting one of the pair
     * never updates the other, so callers must keep them in step.
     */
    String signForWayText="电子回单";

    public String getSignForWayText() {
        return signForWayText;
    }

    public void setSignForWayText(String signForWayText) {
        this.signForWayText = signForWayText;
    }

    public String getSignForWay() {
        return signForWay;
    }

    public void setSignForWay(String signForWay) {
        this.signForWay = signForWay;
    }

    public String getGoodSize() {
        return goodSize;
    }

    public void setGoodSize(String goodSize) {
        this.goodSize = goodSize;
    }

    public String getGoodWeight() {
        return goodWeight;
    }

    public void setGoodWeight(String goodWeight) {
        this.goodWeight = goodWeight;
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

    public String getSendToName() {
        return SendToName;
    }

    public void setSendToName(String sendToName) {
        SendToName = sendToName;
    }

    public String getSendToMobile() {
        return SendToMobile;
    }

    public void setSendToMobile(String sendToMobile) {
        SendToMobile = sendToMobile;
    }

    public String getGoodDec() {
        return goodDec;
    }

    public void setGoodDec(String goodDec) {
        this.goodDec = goodDec;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }
}
