/*
 * Holds the inputs of an order price request as a plain mutable bean, on top of the fields
 * inherited from ApiInfoParameter. Every scalar, including volume and weight, is kept as a String,
 * so parsing and checking numbers falls to whoever reads them. Start and end points travel as two
 * separate lists of longitude/latitude pairs, built from the nested bean types. Nothing here pairs
 * an entry of one list with an entry of the other, or requires either list to be non-empty.
 */
package com.brilanix.customer.parameter;

import java.util.List;

public class OrderPriceParameter extends ApiInfoParameter {
    private String channelNo;
    private String vehicleLcl;
    private String takeTime;
    private String sendType;
    private String vehicleTypeId;
    private String cubic; //体积
    private String weight; //重量
    private String basicStr;
    private List<InitsBean> inits;
    private List<DestsBean> dests;

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getVehicleLcl() {
        return vehicleLcl;
    }

    public void setVehicleLcl(String vehicleLcl) {
        this.vehicleLcl = vehicleLcl;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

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

    public String getBasicStr() {
        return basicStr;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public List<InitsBean> getInits() {
        return inits;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later edits to that list show up
     * here; null is accepted and the getter returns it as is.
     */
    public void setInits(List<InitsBean> inits) {
        this.inits = inits;
    }

    public List<DestsBean> getDests() {
        return dests;
    }

    public void setDests(List<DestsBean> dests) {
        this.dests = dests;
    }

    /**
     * One start point; both coordinates are strings, and nothing checks that they are set or in
     * range.
     */
    public static class InitsBean {
        private String initLng;
        private String initLat;

        public String getInitLng() {
            return initLng;
        }

        public void setInitLng(String initLng) {
            this.initLng = initLng;
        }

        public String getInitLat() {
            return initLat;
        }

        public void setInitLat(String initLat) {
            this.initLat = initLat;
        }
    }

    /**
     * One destination point, built the same way as a start point.
     */
    public static class DestsBean {
        private String destLng;
        private String destLat;

        public String getDestLng() {
            return destLng;
        }

        public void setDestLng(String destLng) {
            this.destLng = destLng;
        }

        public String getDestLat() {
            return destLat;
        }

        public void setDestLat(String destLat) {
            this.destLat = destLat;
        }
    }
}
