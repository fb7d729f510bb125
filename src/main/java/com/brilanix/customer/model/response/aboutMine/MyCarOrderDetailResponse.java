/*
 * Describes one vehicle waybill in detail. The outer object holds the origin's address, contact,
 * city, district and coordinates. Destinations, status logs and route points are held in three
 * nested lists of DestsEntity, LogsEntity and PathEntity. All members are plain fields with
 * setters and getters and no logic, so any order or consistency between them, such as log times or
 * the order of route points, is whatever the code filling the lists produced.
 */
package com.brilanix.customer.model.response.aboutMine;

import java.util.List;

public class MyCarOrderDetailResponse {

    private String waybillNo;
    /**
     * createDate is a long here but a String in MyCarOrderSearchResponse, so a value moved between
     * the two responses needs converting.
     */
    private long createDate;
    private String waybillStatus;
    private String initAddr;
    private String initContact;
    private String initTel;
    /**
     * platCarriage is an int here but a String in MyCarOrderSearchResponse; it reads 0 when never
     * set.
     */
    private int platCarriage;
    /**
     * dests, logs and path start as null, not as empty lists, so a caller must check for null
     * before looping over them.
     */
    private List<DestsEntity> dests;
    private List<LogsEntity> logs;
    /**
     * The accessors for this field are getSNo and setSNo, so JavaBeans decapitalization yields the
     * property SNo, unlike sNo from getsNo in MyCarOrderSearchResponse.
     */
    private String sNo;
    private String initPoiId;
    /**
     * initCity and initDistrict are int codes kept beside their name strings; nothing keeps a code
     * and its name in step, so a caller should set both together.
     */
    private int initCity;
    private String initCityName;
    private int initDistrict;
    private String initDistrictName;
    /**
     * Held as a String, so no unit or numeric range is enforced.
     */
    private String vehicleLength;
    private String payStatus;
    private List<PathEntity> path;
    private String initAddrEx;
    /**
     * distance is a String on the waybill but a double on each DestsEntity.
     */
    private String distance;
    /**
     * Both coordinates read 0.0 when unset, which is also a valid point, so 0.0 alone cannot mark
     * a missing origin.
     */
    private double initLat; // 纬度
    private double initLng; // 经度

    /**
     * Returns the stored list itself, so changes made through the returned list change this
     * object.
     */
    public List<PathEntity> getPath() {
        return path;
    }

    /**
     * Keeps the caller's list reference; any later change the caller makes to that list shows up
     * here.
     */
    public void setPath(List<PathEntity> path) {
        this.path = path;
    }

    public String getInitAddrEx() {
        return initAddrEx;
    }

    public void setInitAddrEx(String initAddrEx) {
        this.initAddrEx = initAddrEx;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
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

    public void setPlatCarriage(int platCarriage) {
        this.platCarriage = platCarriage;
    }

    public void setDests(List<DestsEntity> dests) {
        this.dests = dests;
    }

    public void setLogs(List<LogsEntity> logs) {
        this.logs = logs;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getWaybillStatus() {
        return waybillStatus;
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

    public int getPlatCarriage() {
        return platCarriage;
    }

    public List<DestsEntity> getDests() {
        return dests;
    }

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

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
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

    public String getVehicleLength() {
        return vehicleLength;
    }

    public String getPayStatus() {
        return payStatus;
    }

    /**
     * One status-change entry holding the waybill status at that moment, logTime as a long, the
     * operator string and free text. Entries stay in the order the logs list was given.
     */
    public static class LogsEntity {
        private String waybillStatus;
        private long logTime;
        /**
         * getOperater and setOperater use the same spelling, so bean-based mapping sees the
         * property operater.
         */
        private String operater;
        private String logInfo;

        public void setWaybillStatus(String waybillStatus) {
            this.waybillStatus = waybillStatus;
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

        public String getWaybillStatus() {
            return waybillStatus;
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

    /**
     * One route point holding lon and lat doubles. The outer class names its own coordinate pair
     * initLat and initLng instead.
     */
    public static class PathEntity {
        private double lon;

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

        /**
         * Placed after the accessors, which has no effect because the field has no initializer;
         * lat reads 0.0 until set.
         */
        private double lat;


    }

    /**
     * One destination of the waybill with its contact, cargo totals, courier fields, receipt state
     * and coordinates.
     */
    public static class DestsEntity {
        private String destAddr;
        private String destContact;
        private String destTel;
        private String descr;
        /**
         * totalQty is a String while totalCubic and totalWeight are ints, so totalQty must be
         * parsed before it can be summed across destinations.
         */
        private String totalQty;
        private String destPoiId;
        private int destCity;
        private String destCityName;
        private int destDistrict;
        private String destDistrictName;
        /**
         * A double here, unlike the outer distance String; it reads 0.0 when not set.
         */
        private double distance;
        private int totalCubic;
        private int totalWeight;
        private String signForWay;
        private String destAddrEx;
        /**
         * exprcessNo and exprcessCorp are set independently; the class does not require one when
         * the other is present.
         */
        private String exprcessNo;
        private String exprcessCorp;
        private String receiptStatus;
        /**
         * receiptTime is a String, while logTime and createDate are longs, so sorting by receipt
         * time compares text unless it is parsed first.
         */
        private String receiptTime;
        /**
         * As with the origin, 0.0 for destLat and destLng is indistinguishable from a real point,
         * so it cannot mark a missing location.
         */
        private double destLat; // 纬度
        private double destLng; // 经度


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

        public String getDestAddrEx() {
            return destAddrEx;
        }

        public void setDestAddrEx(String destAddrEx) {
            this.destAddrEx = destAddrEx;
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

        public void setTotalQty(String totalQty) {
            this.totalQty = totalQty;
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

        public String getTotalQty() {
            return totalQty;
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

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setTotalCubic(int totalCubic) {
            this.totalCubic = totalCubic;
        }

        public void setTotalWeight(int totalWeight) {
            this.totalWeight = totalWeight;
        }

        public void setSignForWay(String signForWay) {
            this.signForWay = signForWay;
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

        public double getDistance() {
            return distance;
        }

        public int getTotalCubic() {
            return totalCubic;
        }

        public int getTotalWeight() {
            return totalWeight;
        }

        public String getSignForWay() {
            return signForWay;
        }
    }
}
