/*
 * Carries everything needed to publish a full-truckload order. It holds one origin with address,
 * contact, coordinates and initPoiId; order-level values such as delivery date, carriage figures,
 * distance, travel time, vehicle length and totalQty; and a list of DestsEntity stops. Each stop
 * repeats its own address, contact, coordinates, delivery date, distance and travel time. All
 * values are strings stored as given, and unlike the price requests this class holds basicStr
 * instead of an ApiKeyEntity.
 */
package com.brilanix.customer.model.request.aboutOrder;

import java.util.List;

/**
 * 描    述：发布整车订单的请求参数
 */
public class SendCarLoadOrderRequest {

    /**
     * Origin fields cover the city, district and district name, a main address and an extra
     * address line, the contact name and mobile, and the longitude and latitude; all are null
     * until set.
     */
    private String initCity;
    private String initDistrict;
    private String initDistrictName;
    private String initAddr;
    private String initAddrEx;
    private String initContact;
    private String initMobile;
    private String initLng;
    private String initLat;
    /**
     * Order-level timing and cost values; platCarriage and carriage are separate fields with
     * separate setters, and nothing here derives one from the other.
     */
    private String deliveryDate;
    private String platCarriage;
    private String agingAsk;
    /**
     * Distance and travel time for the whole order sit here, while each DestsEntity has its own
     * pair; setting one does not touch the other.
     */
    private String distance;
    private String travelTime;
    private String basicStr;
    private String vehicleLength;
    private String carriage;

    /**
     * initPoiId is declared below its accessors, which Java allows inside methods, so moving the
     * declaration does not change behaviour.
     */
    public String getInitPoiId() {
        return initPoiId;
    }

    public void setInitPoiId(String initPoiId) {
        this.initPoiId = initPoiId;
    }

    private String initPoiId;
    public String getCarriage() {
        return carriage;
    }

    public void setCarriage(String carriage) {
        this.carriage = carriage;
    }

    /**
     * Like initPoiId, totalQty is declared after its getter and setter.
     */
    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    private String totalQty;//整车使用

    /**
     * Null until setDests runs; the list is held by reference, so adding to the caller's list
     * after the call also changes this request.
     */
    private List<DestsEntity> dests;

    /**
     * Vehicle length is a free string; no unit or range is checked here.
     */
    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public void setInitCity(String initCity) {
        this.initCity = initCity;
    }

    public void setInitDistrict(String initDistrict) {
        this.initDistrict = initDistrict;
    }

    public void setInitDistrictName(String initDistrictName) {
        this.initDistrictName = initDistrictName;
    }

    public void setInitAddr(String initAddr) {
        this.initAddr = initAddr;
    }

    public void setInitAddrEx(String initAddrEx) {
        this.initAddrEx = initAddrEx;
    }

    public void setInitContact(String initContact) {
        this.initContact = initContact;
    }

    public void setInitMobile(String initMobile) {
        this.initMobile = initMobile;
    }

    public void setInitLng(String initLng) {
        this.initLng = initLng;
    }

    public void setInitLat(String initLat) {
        this.initLat = initLat;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setPlatCarriage(String platCarriage) {
        this.platCarriage = platCarriage;
    }

    public void setAgingAsk(String agingAsk) {
        this.agingAsk = agingAsk;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    /**
     * Takes the caller's list as it is, including null or an empty list; no stop is copied or
     * validated.
     */
    public void setDests(List<DestsEntity> dests) {
        this.dests = dests;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public String getInitCity() {
        return initCity;
    }

    public String getInitDistrict() {
        return initDistrict;
    }

    public String getInitDistrictName() {
        return initDistrictName;
    }

    public String getInitAddr() {
        return initAddr;
    }

    public String getInitAddrEx() {
        return initAddrEx;
    }

    public String getInitContact() {
        return initContact;
    }

    public String getInitMobile() {
        return initMobile;
    }

    public String getInitLng() {
        return initLng;
    }

    public String getInitLat() {
        return initLat;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getPlatCarriage() {
        return platCarriage;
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

    public String getBasicStr() {
        return basicStr;
    }

    public List<DestsEntity> getDests() {
        return dests;
    }

    /**
     * One stop of the order. Each stop carries its own address, contact, coordinates, timing,
     * distance, description, beginX/beginY/endX/endY values, totalQty, signForWay and destPoiId,
     * so a multi-stop order is built by filling one DestsEntity per stop and putting them all in
     * the dests list.
     */
    public static class DestsEntity {
        private String destCity;
        private String destDistrict;
        private String destDistrictName;
        private String destAddr;
        private String destAddrEx;
        private String destContact;
        /**
         * The stop's contact number is held as destTel, while the scattered-load order request
         * names its matching field destMobile.
         */
        private String destTel;
        private String destLng;//终点经度
        private String destLat;//终点纬度
        /**
         * The per-stop delivery date, travel time and distance are independent of the order-level
         * fields with the same names.
         */
        private String deliveryDate;
        private String travelTime;
        private String distance;
        private String descr;
        /**
         * beginX, beginY, endX and endY are stored as strings without checks, separately from
         * destLng and destLat.
         */
        private String beginX;
        private String beginY;
        private String endX;
        private String endY;
        private String totalQty;//整车使用
        /**
         * signForWay starts as an empty string, so a stop that never sets it reports blank instead
         * of null; every other stop field starts null.
         */
        private String signForWay = "";
        private String destPoiId;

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

        public String getTotalQty() {
            return totalQty;
        }

        public void setTotalQty(String totalQty) {
            this.totalQty = totalQty;
        }

        public void setDestCity(String destCity) {
            this.destCity = destCity;
        }

        public void setDestDistrict(String destDistrict) {
            this.destDistrict = destDistrict;
        }

        public void setDestDistrictName(String destDistrictName) {
            this.destDistrictName = destDistrictName;
        }

        public void setDestAddr(String destAddr) {
            this.destAddr = destAddr;
        }

        public void setDestAddrEx(String destAddrEx) {
            this.destAddrEx = destAddrEx;
        }

        public void setDestContact(String destContact) {
            this.destContact = destContact;
        }

        public void setDestTel(String destTel) {
            this.destTel = destTel;
        }

        public void setDestLng(String destLng) {
            this.destLng = destLng;
        }

        public void setDestLat(String destLat) {
            this.destLat = destLat;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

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

        public String getDestCity() {
            return destCity;
        }

        public String getDestDistrict() {
            return destDistrict;
        }

        public String getDestDistrictName() {
            return destDistrictName;
        }

        public String getDestAddr() {
            return destAddr;
        }

        public String getDestAddrEx() {
            return destAddrEx;
        }

        public String getDestContact() {
            return destContact;
        }

        public String getDestTel() {
            return destTel;
        }

        public String getDestLng() {
            return destLng;
        }

        public String getDestLat() {
            return destLat;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getDescr() {
            return descr;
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
    }
}
