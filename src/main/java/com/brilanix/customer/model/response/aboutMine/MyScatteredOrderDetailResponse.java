/*
 * Carries the full detail of one scattered order back to the customer side as a plain mutable
 * bean. It holds the order number and status, plus an origin and a destination, each with address,
 * contact, phone, city and district codes with names, coordinates, POI id and an extra address
 * line. It also holds cargo totals and charge, payment, receipt and courier fields, and two nested
 * lists for route points and status logs. Every member is a field with a getter and setter, and
 * nothing is computed, checked or converted, so values come back exactly as set and calls may
 * happen in any order.
 */
package com.brilanix.customer.model.response.aboutMine;

import java.util.List;

/**
 * 描述:我的零担订单详情返回对象
 */
public class MyScatteredOrderDetailResponse {
    /**
     * Order key; like every String field in this class it is null until its setter runs, since
     * there is no constructor or initializer that fills it.
     */
    private String orderNo;
    private String initAddr;
    private String initContact;
    private String initTel;
    private String destAddr;
    private String destContact;
    private String destTel;
    private String descr;//订单描述
    /**
     * Totals, charge and distance are held as text, not numbers, so this class does no arithmetic
     * or rounding; whatever the producer writes, e.g. "12.50", is exactly what the reader gets.
     */
    private String totalCubic;//总立方
    private String totalWeight;//总重量
    private String platCarriage;//运费
    private String distance;//距离
    private String orderStatus;//订单状态
    /**
     * Primitive long, so an order whose time was never set reads 0 rather than null; the unit is
     * whatever the producer stores.
     */
    private long createDate;//下单创建时间
    private String totalQty;//件数

    private String payStatus;//支付状态
    /**
     * The explicit null is the same value a String field gets by default, so it does not change
     * behaviour.
     */
    private String receiptStatus=null;//回单状态
    private String receiptTime;//回单时间
    /**
     * City and district codes are ints and read 0 when unset, while their name fields read null,
     * so this object alone cannot tell an unset code from a code of 0.
     */
    private int initCity;//出发地城市
    private String initCityName;//出发地城市名称
    private int initDistrict;//出发地行政区
    private String initDistrictName;//出发地行政区
    /**
     * Coordinates are primitive doubles, so a point that was never filled reads as 0.0, 0.0
     * instead of being absent.
     */
    private double initLng;
    private double initLat;
    private String initPoiId;
    private String initAddrEx;//出发地补充地址
    private int destCity;//目的地城市
    private String destCityName;//目的地城市名称
    private int destDistrict;//目的地行政区
    private String destDistrictName;//目的地行政区
    private double destLng;
    private double destLat;
    private String destPoiId;
    private String destAddrEx;//目的地补充地址
    /**
     * Its accessors are getSNo and setSNo; bean-based mappers derive the property name from these
     * method names, so renaming them can change the key used when this object is serialized.
     */
    private String sNo;//交接码
    private String exprcessCorp;//物流公司信息
    private String exprcessNo;//物流单号
    private String signForWay;//签收方式
    /**
     * Route points; null until setPath is called, and an empty list stays empty rather than
     * becoming null.
     */
    private List<PathEntity> path;
    /**
     * Status history entries; null until setLogs is called, like path.
     */
    private List<LogsEntity> logs;

    public List<PathEntity> getPath() {
        return path;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getPath.
     */
    public void setPath(List<PathEntity> path) {
        this.path = path;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getExprcessCorp() {
        return exprcessCorp;
    }

    public void setExprcessCorp(String exprcessCorp) {
        this.exprcessCorp = exprcessCorp;
    }

    public String getExprcessNo() {
        return exprcessNo;
    }

    public void setExprcessNo(String exprcessNo) {
        this.exprcessNo = exprcessNo;
    }

    public String getInitAddrEx() {
        return initAddrEx;
    }

    public void setInitAddrEx(String initAddrEx) {
        this.initAddrEx = initAddrEx;
    }

    public String getDestAddrEx() {
        return destAddrEx;
    }

    public void setDestAddrEx(String destAddrEx) {
        this.destAddrEx = destAddrEx;
    }

    public double getInitLat() {
        return initLat;
    }

    public void setInitLat(double initLat) {
        this.initLat = initLat;
    }

    public double getInitLng() {
        return initLng;
    }

    public void setInitLng(double initLng) {
        this.initLng = initLng;
    }

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setInitAddr(String initAddr) {
        this.initAddr = initAddr;
    }

    public void setInitContact(String initContact) {
        this.initContact = initContact;
    }

    public void setInitTel(String initTel) {
        this.initTel = initTel;
    }

    public void setDestAddr(String destAddr) {
        this.destAddr = destAddr;
    }

    public void setDestContact(String destContact) {
        this.destContact = destContact;
    }

    public void setDestTel(String destTel) {
        this.destTel = destTel;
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

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * Same reference semantics as setPath: the logs list is shared with the caller.
     */
    public void setLogs(List<LogsEntity> logs) {
        this.logs = logs;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getInitAddr() {
        return initAddr;
    }

    public String getInitContact() {
        return initContact;
    }

    public String getInitTel() {
        return initTel;
    }

    public String getDestAddr() {
        return destAddr;
    }

    public String getDestContact() {
        return destContact;
    }

    public String getDestTel() {
        return destTel;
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

    public String getDistance() {
        return distance;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public long getCreateDate() {
        return createDate;
    }

    /**
     * Returns the stored list itself, so a caller that edits it edits this object's logs too.
     */
    public List<LogsEntity> getLogs() {
        return logs;
    }

    public void setSNo(String sNo) {
        this.sNo = sNo;
    }

    public void setInitPoiId(String initPoiId) {
        this.initPoiId = initPoiId;
    }

    public void setInitCity(int initCity) {
        this.initCity = initCity;
    }

    public void setInitCityName(String initCityName) {
        this.initCityName = initCityName;
    }

    public void setInitDistrict(int initDistrict) {
        this.initDistrict = initDistrict;
    }

    public void setInitDistrictName(String initDistrictName) {
        this.initDistrictName = initDistrictName;
    }

    public void setDestPoiId(String destPoiId) {
        this.destPoiId = destPoiId;
    }

    public void setDestCity(int destCity) {
        this.destCity = destCity;
    }

    public void setDestCityName(String destCityName) {
        this.destCityName = destCityName;
    }

    public void setDestDistrict(int destDistrict) {
        this.destDistrict = destDistrict;
    }

    public void setDestDistrictName(String destDistrictName) {
        this.destDistrictName = destDistrictName;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setSignForWay(String signForWay) {
        this.signForWay = signForWay;
    }

    public String getSNo() {
        return sNo;
    }

    public String getInitPoiId() {
        return initPoiId;
    }

    public int getInitCity() {
        return initCity;
    }

    public String getInitCityName() {
        return initCityName;
    }

    public int getInitDistrict() {
        return initDistrict;
    }

    public String getInitDistrictName() {
        return initDistrictName;
    }

    public String getDestPoiId() {
        return destPoiId;
    }

    public int getDestCity() {
        return destCity;
    }

    public String getDestCityName() {
        return destCityName;
    }

    public int getDestDistrict() {
        return destDistrict;
    }

    public String getDestDistrictName() {
        return destDistrictName;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getSignForWay() {
        return signForWay;
    }

    /**
     * One route point as a longitude/latitude pair; both read 0.0 until set, and points keep
     * whatever order the producer put them in.
     */
    public static class PathEntity {
        /**
         * 经度
         */
        private double lon;
        /**
         * 纬度
         */
        private double lat;

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }

    /**
     * One status log record of status, time, operator and message, each stored and returned
     * unchanged; logTime reads 0 if never set.
     */
    public static class LogsEntity {
        private String orderStatus;//订单状态
        private long logTime;//日志记录时间
        private String operater;//用户类型
        private String logInfo;//日志信息

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setLogTime(long logTime) {
            this.logTime = logTime;
        }

        public void setOperater(String operater) {
            this.operater = operater;
        }

        public void setLogInfo(String logInfo) {
            this.logInfo = logInfo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public long getLogTime() {
            return logTime;
        }

        public String getOperater() {
            return operater;
        }

        public String getLogInfo() {
            return logInfo;
        }
    }
}
