/*
 * Carries everything needed to publish a less-than-truckload order as one flat object. It holds a
 * single origin and a single destination, each with city, district, area, address, extra address
 * line, coordinates, contact, mobile and POI id. It also holds load volume, weight, quantity,
 * description, platCarriage, delivery date, agingAsk, distance, travel time, signForWay, basicStr
 * and the beginX/beginY/endX/endY values. There is no destination list, so one instance describes
 * one origin and one destination. Every field is a string that stays null until its setter runs.
 */
package com.brilanix.customer.model.request.aboutOrder;

/**
 * 描    述：发布零担订单的请求参数
 */
public class SendScatteredLoadOrderRequest {
    /**
     * The origin fields mirror the destination fields that follow, name for name with an init
     * prefix against a dest prefix, so code that fills one side can follow the same order for the
     * other.
     */
    private String initCity;
    private String initDistrict;
    private String initAddr;
    private String initAddrEx;
    private String initLng;
    private String initLat;
    private String initContact;
    private String initMobile;
    private String destCity;
    private String destDistrict;
    private String destAddr;
    private String destAddrEx;
    private String destLng;
    private String destLat;
    private String destContact;
    private String destMobile;
    private String descr;
    /**
     * Volume and weight are strings with no numeric check, so the caller decides the format and
     * units.
     */
    private String totalCubic;
    private String totalWeight;
    /**
     * Unlike the full-truckload order, this class holds only platCarriage; there is no separate
     * carriage field.
     */
    private String platCarriage;
    private String deliveryDate;
    private String agingAsk;
    private String distance;
    private String travelTime;
    private String basicStr;
    private String beginX;
    private String beginY;
    private String endX;
    private String endY;
    /**
     * initArea and destArea are distinct from initDistrict and destDistrict; the two pairs have
     * separate setters and are not kept in step.
     */
    private String initArea;
    private String destArea;
    private String totalQty;
    /**
     * signForWay has no default here, unlike the full-truckload stop where it starts empty, so an
     * unset value stays null.
     */
    private String signForWay;
    /**
     * initPoiId and destPoiId are plain strings with no link to the coordinates; setting a POI id
     * does not fill or change the longitude or latitude.
     */
    private String initPoiId;
    private String destPoiId;

    public String getInitPoiId() {
        return initPoiId;
    }

    public void setInitPoiId(String initPoiId){
        this.initPoiId = initPoiId;
    }

    public String getDestPoiId() {
        return destPoiId;
    }

    public void setDestPoiId(String destPoiId) {
        this.destPoiId = destPoiId;
    }

    public String getSignForWay() {
        return signForWay;
    }

    public void setSignForWay(String signForWay) {
        this.signForWay = signForWay;
    }

    public String getInitArea() {
        return initArea;
    }

    public void setInitArea(String initArea) {
        this.initArea = initArea;
    }

    public String getDestArea() {
        return destArea;
    }

    public void setDestArea(String destArea) {
        this.destArea = destArea;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public void setInitCity(String initCity) {
        this.initCity = initCity;
    }

    public void setInitDistrict(String initDistrict) {
        this.initDistrict = initDistrict;
    }

    public void setInitAddr(String initAddr) {
        this.initAddr = initAddr;
    }

    public void setInitAddrEx(String initAddrEx) {
        this.initAddrEx = initAddrEx;
    }

    public void setInitLng(String initLng) {
        this.initLng = initLng;
    }

    public void setInitLat(String initLat) {
        this.initLat = initLat;
    }

    public void setInitContact(String initContact) {
        this.initContact = initContact;
    }

    public void setInitMobile(String initMobile) {
        this.initMobile = initMobile;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestDistrict(String destDistrict) {
        this.destDistrict = destDistrict;
    }

    public void setDestAddr(String destAddr) {
        this.destAddr = destAddr;
    }

    public void setDestAddrEx(String destAddrEx) {
        this.destAddrEx = destAddrEx;
    }

    public void setDestLng(String destLng) {
        this.destLng = destLng;
    }

    public void setDestLat(String destLat) {
        this.destLat = destLat;
    }

    public void setDestContact(String destContact) {
        this.destContact = destContact;
    }

    public void setDestMobile(String destMobile) {
        this.destMobile = destMobile;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setTotalCubic(String totalCubic) {
        this.totalCubic = totalCubic;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setPlatCarriage(String platCarriage) {
        this.platCarriage = platCarriage;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setAgingAsk(String agingAsk) {
        this.agingAsk = agingAsk;
    }

    /**
     * Distance and travel time are stored exactly as passed in; nothing here computes them from
     * the coordinates.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    /**
     * beginX, beginY, endX and endY are separate from the longitude and latitude fields and are
     * not derived from them.
     */
    public void setBeginX(String beginX) {
        this.beginX = beginX;
    }

    public void setBeginY(String beginY) {
        this.beginY = beginY;
    }

    public void setEndX(String endX) {
        this.endX = endX;
    }

    public void setEndY(String endY) {
        this.endY = endY;
    }

    /**
     * No constructor fills basicStr, so it is null until this setter runs.
     */
    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getInitCity() {
        return initCity;
    }

    public String getInitDistrict() {
        return initDistrict;
    }

    public String getInitAddr() {
        return initAddr;
    }

    public String getInitAddrEx() {
        return initAddrEx;
    }

    public String getInitLng() {
        return initLng;
    }

    public String getInitLat() {
        return initLat;
    }

    public String getInitContact() {
        return initContact;
    }

    public String getInitMobile() {
        return initMobile;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestDistrict() {
        return destDistrict;
    }

    public String getDestAddr() {
        return destAddr;
    }

    public String getDestAddrEx() {
        return destAddrEx;
    }

    public String getDestLng() {
        return destLng;
    }

    public String getDestLat() {
        return destLat;
    }

    public String getDestContact() {
        return destContact;
    }

    public String getDestMobile() {
        return destMobile;
    }

    public String getDescr() {
        return descr;
    }

    public String getTotalCubic() {
        return totalCubic;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getPlatCarriage() {
        return platCarriage;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getAgingAsk() {
        return agingAsk;
    }

    public String getDistance() {
        return distance;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public String getBeginX() {
        return beginX;
    }

    public String getBeginY() {
        return beginY;
    }

    public String getEndX() {
        return endX;
    }

    public String getEndY() {
        return endY;
    }

    public String getBasicStr() {
        return basicStr;
    }
}
