/*
 * Collects the fields for a shipment's origin and its first cargo line: region codes and names,
 * street address and coordinates, contact phones, cargo details, receipt-return and collection
 * settings, vehicle type, and uploaded list image IDs. It implements Serializable so the whole
 * request can be serialized as one object. Every value, numeric ones included, is kept as a
 * string. No accessor validates or converts anything, so formatting is up to whoever fills it.
 */
package com.brilanix.customer.parameter;

import java.io.Serializable;

public class AddStartAddressParameter implements Serializable{

    /*始发地省代码*/
    private String initCityCode;
    /**
     * Name paired with initCityCode; the two are set separately, and nothing here keeps them
     * consistent.
     */
    private String initCity;
    /*始发地县区代码*/
    private String initDistrictCode;
    /**
     * Name paired with initDistrictCode, also set independently of it.
     */
    private String initDistrict;
    /*始发地地址*/
    private String initAddr;
    /*始发地门址*/
    private String initAddrEx;
    /*始发地地址纬度*/
    private String initLat;
    /*始发地地址经度*/
    private String initLng;
    /*始发地地址ID*/
    private String initPoiId;
    /*货物明细1始发地联系人*/
    private String initContact;
    /*货物明细1始发地联系移动电话*/
    private String initMobile;
    /*始发地区号*/
    private String initTelArea;
    /*货物明细1始发地联系固定电话*/
    private String initTel;
    /*货物明细1品名*/
    private String name;
    /*货物明细1体积*/
    private String cubic;
    /*货物明细1重量*/
    private String weight;
    /*货物明细1件数*/
    private String qty;
    /*货物明细1包装*/
    private String packMode;
    /*货物明细1备注*/
    private String descr;
    /*是否回收单据*/
    private String receiptFlag;
    /*回收单据数量*/
    private String receiptNum;
    /*回收单据方式*/
    private String signWay;
    /*回收时间要求*/
    private String receiptAsk;
    /*车辆类型*/
    private String vehicleType;
    /*是否代收货款*/
    private String agentFlag;
    /*代收费用支付方式*/
    private String agentFeeType;
    /*代收金额*/
    private String agentAmount;
    /*代收备注*/
    private String agentRemark;
    /*上传发货清单id*/
    private String[] imageIDs;
    /**
     * Stored beside signWay and set on its own; nothing here derives one from the other.
     */
    private String signWayValue;
    /**
     * Companion to agentFeeType, likewise filled independently.
     */
    private String agentFeeTypeValue;

    public String getAgentFeeTypeValue() {
        return agentFeeTypeValue;
    }

    public void setAgentFeeTypeValue(String agentFeeTypeValue) {
        this.agentFeeTypeValue = agentFeeTypeValue;
    }

    public String getSignWayValue() {
        return signWayValue;
    }

    public void setSignWayValue(String signWayValue) {
        this.signWayValue = signWayValue;
    }

    public String getInitCityCode() {
        return initCityCode;
    }

    public void setInitCityCode(String initCityCode) {
        this.initCityCode = initCityCode;
    }

    public String getInitCity() {
        return initCity;
    }

    public void setInitCity(String initCity) {
        this.initCity = initCity;
    }

    public String getInitDistrictCode() {
        return initDistrictCode;
    }

    public void setInitDistrictCode(String initDistrictCode) {
        this.initDistrictCode = initDistrictCode;
    }

    public String getInitDistrict() {
        return initDistrict;
    }

    public void setInitDistrict(String initDistrict) {
        this.initDistrict = initDistrict;
    }

    public String getInitAddr() {
        return initAddr;
    }

    public void setInitAddr(String initAddr) {
        this.initAddr = initAddr;
    }

    public String getInitAddrEx() {
        return initAddrEx;
    }

    public void setInitAddrEx(String initAddrEx) {
        this.initAddrEx = initAddrEx;
    }

    /**
     * Latitude and longitude are strings, so no range check or number parsing happens here. A
     * caller must parse them, for example with Double.parseDouble, before doing any arithmetic.
     */
    public String getInitLat() {
        return initLat;
    }

    public void setInitLat(String initLat) {
        this.initLat = initLat;
    }

    public String getInitLng() {
        return initLng;
    }

    public void setInitLng(String initLng) {
        this.initLng = initLng;
    }

    public String getInitPoiId() {
        return initPoiId;
    }

    public void setInitPoiId(String initPoiId) {
        this.initPoiId = initPoiId;
    }

    public String getInitContact() {
        return initContact;
    }

    public void setInitContact(String initContact) {
        this.initContact = initContact;
    }

    public String getInitMobile() {
        return initMobile;
    }

    public void setInitMobile(String initMobile) {
        this.initMobile = initMobile;
    }

    public String getInitTelArea() {
        return initTelArea;
    }

    public void setInitTelArea(String initTelArea) {
        this.initTelArea = initTelArea;
    }

    public String getInitTel() {
        return initTel;
    }

    public void setInitTel(String initTel) {
        this.initTel = initTel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Volume, weight and count are also strings. An empty or non-numeric value passes through
     * unchanged, so checks belong to the caller.
     */
    public String getCubic() {
        return cubic;
    }

    public void setCubic(String cubic) {
        this.cubic = cubic;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPackMode() {
        return packMode;
    }

    public void setPackMode(String packMode) {
        this.packMode = packMode;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    /**
     * The four receipt fields are set independently of one another; this class applies no
     * dependency between the flag and the others.
     */
    public String getReceiptFlag() {
        return receiptFlag;
    }

    public void setReceiptFlag(String receiptFlag) {
        this.receiptFlag = receiptFlag;
    }

    public String getReceiptNum() {
        return receiptNum;
    }

    public void setReceiptNum(String receiptNum) {
        this.receiptNum = receiptNum;
    }

    public String getSignWay() {
        return signWay;
    }

    public void setSignWay(String signWay) {
        this.signWay = signWay;
    }

    public String getReceiptAsk() {
        return receiptAsk;
    }

    public void setReceiptAsk(String receiptAsk) {
        this.receiptAsk = receiptAsk;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * The collection fields (agentFlag, agentFeeType, agentAmount, agentRemark) are likewise
     * independent strings; no rule here ties the amount to the flag.
     */
    public String getAgentFlag() {
        return agentFlag;
    }

    public void setAgentFlag(String agentFlag) {
        this.agentFlag = agentFlag;
    }

    public String getAgentFeeType() {
        return agentFeeType;
    }

    public void setAgentFeeType(String agentFeeType) {
        this.agentFeeType = agentFeeType;
    }

    /**
     * The amount is a string, so a value such as 12.50 is kept exactly as typed, without rounding
     * or parsing.
     */
    public String getAgentAmount() {
        return agentAmount;
    }

    public void setAgentAmount(String agentAmount) {
        this.agentAmount = agentAmount;
    }

    public String getAgentRemark() {
        return agentRemark;
    }

    public void setAgentRemark(String agentRemark) {
        this.agentRemark = agentRemark;
    }

    /**
     * Returns the same array held in the field, so changes made through the result show up in this
     * object.
     */
    public String[] getImageIDs() {
        return imageIDs;
    }

    /**
     * Keeps the caller's array itself rather than a copy, so later edits to that array change this
     * request. A null argument is stored as given.
     */
    public void setImageIDs(String[] imageIDs) {
        this.imageIDs = imageIDs;
    }
}
