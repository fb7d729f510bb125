/*
 * Response model for one record, whose data is a single DataBean rather than a list. It extends
 * BaseMainModel instead of BaseModel and adds a code string. Each of the bean's 22 fields is a
 * string with a plain getter and setter, so no value is parsed, defaulted or checked here.
 */
package com.brilanix.customer.mvp.mainmodel;

public class GetMainRoblistModel extends BaseMainModel {

    private String code;
    /**
     * Holds one object, not a list, and stays null until setData runs.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any field never set returns null from its getter; callers must handle null and parse numeric
     * or time values themselves.
     */
    public static class DataBean {

        private String scheSingle;
        private String agingAsk;
        private String cubic;
        private String descr;
        /**
         * The dest fields mirror initArea, initCity and initaddr one for one; both address fields
         * use lower-case addr, and their accessors follow it as getDestaddr and getInitaddr.
         */
        private String destArea;
        private String destCity;
        private String destaddr;
        /**
         * distance and miles are separate strings; nothing here converts or relates one to the
         * other.
         */
        private String distance;
        private String initArea;
        private String initCity;
        private String initaddr;
        private String miles;
        private String pickinfo;
        private String platCarriage;
        /**
         * The sku-prefixed figures sit beside cubic and weight with no link between them, so
         * setting one group leaves the other unchanged.
         */
        private String skuCubic;
        private String skuNumber;
        private String skuWeight;
        /**
         * taskNo and taskNumber are independent fields; changing one never affects the other.
         */
        private String taskNo;
        private String taskNumber;
        /**
         * Kept as a raw string, so any date parsing or time zone handling falls to the caller.
         */
        private String taskTime;
        private String waybillNo;
        private String weight;

        /**
         * Accessor names capitalise only the first letter of the field, e.g. scheSingle becomes
         * getScheSingle, so renaming a field means renaming both accessors to match.
         */
        public String getScheSingle() {
            return scheSingle;
        }

        public void setScheSingle(String scheSingle) {
            this.scheSingle = scheSingle;
        }

        public String getAgingAsk() {
            return agingAsk;
        }

        public void setAgingAsk(String agingAsk) {
            this.agingAsk = agingAsk;
        }

        public String getCubic() {
            return cubic;
        }

        public void setCubic(String cubic) {
            this.cubic = cubic;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getDestArea() {
            return destArea;
        }

        public void setDestArea(String destArea) {
            this.destArea = destArea;
        }

        public String getDestCity() {
            return destCity;
        }

        public void setDestCity(String destCity) {
            this.destCity = destCity;
        }

        public String getDestaddr() {
            return destaddr;
        }

        public void setDestaddr(String destaddr) {
            this.destaddr = destaddr;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getInitArea() {
            return initArea;
        }

        public void setInitArea(String initArea) {
            this.initArea = initArea;
        }

        public String getInitCity() {
            return initCity;
        }

        public void setInitCity(String initCity) {
            this.initCity = initCity;
        }

        public String getInitaddr() {
            return initaddr;
        }

        public void setInitaddr(String initaddr) {
            this.initaddr = initaddr;
        }

        public String getMiles() {
            return miles;
        }

        public void setMiles(String miles) {
            this.miles = miles;
        }

        public String getPickinfo() {
            return pickinfo;
        }

        public void setPickinfo(String pickinfo) {
            this.pickinfo = pickinfo;
        }

        public String getPlatCarriage() {
            return platCarriage;
        }

        public void setPlatCarriage(String platCarriage) {
            this.platCarriage = platCarriage;
        }

        public String getSkuCubic() {
            return skuCubic;
        }

        public void setSkuCubic(String skuCubic) {
            this.skuCubic = skuCubic;
        }

        public String getSkuNumber() {
            return skuNumber;
        }

        public void setSkuNumber(String skuNumber) {
            this.skuNumber = skuNumber;
        }

        public String getSkuWeight() {
            return skuWeight;
        }

        public void setSkuWeight(String skuWeight) {
            this.skuWeight = skuWeight;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public String getTaskNumber() {
            return taskNumber;
        }

        public void setTaskNumber(String taskNumber) {
            this.taskNumber = taskNumber;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public void setTaskTime(String taskTime) {
            this.taskTime = taskTime;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        /**
         * weight sits apart from skuWeight; the two are never combined or compared here.
         */
        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
