/*
 * Collects the values for one request as a mutable bean: order-level settings at the top, then a
 * nested SkuDetailListBean that holds two lists of entries, one of FhfBean with init-prefixed
 * address and contact fields and one of ShfBean with dest-prefixed ones. Both entry types then
 * carry the same cargo, receipt, agent and image fields under identical names. Callers fill it
 * through setters and read it back through getters. No value is checked, converted or copied, so
 * numbers, times and coordinates remain the exact Strings given, and lists and arrays are shared
 * with whoever passed them.
 */
package com.brilanix.customer.parameter;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null. A reader
 * must treat a null from any getter as not set, since nothing here supplies a default.
 */
public class CarAllTakeParameter {
    /**
     * Stored exactly as given; this class neither builds nor inspects its content, so its format
     * is the caller's responsibility.
     */
    private String basicStr;

    public String getBasicStr() {
        return basicStr;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    /**
     * Like every field here it has one getter and one setter following JavaBean naming, so a tool
     * that maps by property name sees it as version; renaming either accessor changes that
     * property name.
     */
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The order-level values are all Strings, so any code, time or identifier passes through
     * unparsed. A caller that needs a number or date must convert it and handle malformed text
     * itself.
     */
    private String settlementType;
    private String orderSource;
    private String deliveryType;
    /**
     * No time format is enforced, so any text, well-formed or not, is stored unchanged.
     */
    private String takeTime;
    private String agingAsk;
    private String sendType;
    private String extnOrderNo;
    private String vehicleId;
    /**
     * Null until setSkuDetailList runs, so code reaching into getFhf or getShf must check this
     * first.
     */
    private SkuDetailListBean skuDetailList;

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getAgingAsk() {
        return agingAsk;
    }

    public void setAgingAsk(String agingAsk) {
        this.agingAsk = agingAsk;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getExtnOrderNo() {
        return extnOrderNo;
    }

    public void setExtnOrderNo(String extnOrderNo) {
        this.extnOrderNo = extnOrderNo;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Returns the held instance itself, so edits made through the returned object change this
     * parameter too.
     */
    public SkuDetailListBean getSkuDetailList() {
        return skuDetailList;
    }

    /**
     * Keeps the caller's reference rather than a copy; later edits to the passed object show up
     * here.
     */
    public void setSkuDetailList(SkuDetailListBean skuDetailList) {
        this.skuDetailList = skuDetailList;
    }

    /**
     * Groups the two entry lists. Neither list gets a default or a size limit here, so each may be
     * null, empty or hold any number of entries, and the two lists need not be the same length.
     */
    public static class SkuDetailListBean {
        /**
         * Entries of the two kinds sit in separate lists, and no field here links a given fhf
         * entry to a given shf entry.
         */
        private List<FhfBean> fhf;
        private List<ShfBean> shf;

        /**
         * Returns the stored list itself, so getFhf().add(entry) on a list of two entries leaves
         * this bean holding three.
         */
        public List<FhfBean> getFhf() {
            return fhf;
        }

        /**
         * Keeps the caller's list object, so the caller and this bean share one list and changes
         * made on either side are seen by both.
         */
        public void setFhf(List<FhfBean> fhf) {
            this.fhf = fhf;
        }

        /**
         * Same sharing as getFhf: the returned list is the one held here, not a copy.
         */
        public List<ShfBean> getShf() {
            return shf;
        }

        /**
         * Replaces the whole list reference; passing null clears it, and the previous list is no
         * longer reachable through this bean.
         */
        public void setShf(List<ShfBean> shf) {
            this.shf = shf;
        }

        /**
         * One init-side entry: a place given by city and district codes with their names, an
         * address line plus an extra line, coordinates, initPoiId and contact phone fields. These
         * are followed by cargo, receipt, agent and image fields.
         */
        public static class FhfBean {
            private String initCityCode;
            private String initCity;
            private String initDistrictCode;
            private String initDistrict;
            private String initAddr;
            private String initAddrEx;
            /**
             * Latitude and longitude are text, so their precision and format are whatever the
             * caller wrote. Numeric comparison needs parsing first, and a blank or malformed value
             * fails there, not here.
             */
            private String initLat;
            private String initLng;
            private String initPoiId;
            private String initContact;
            /**
             * initMobile is separate from the landline, which is split into initTelArea and
             * initTel; nothing here requires any of the three to be set.
             */
            private String initMobile;
            private String initTelArea;
            private String initTel;
            /**
             * From this field on, FhfBean and ShfBean match name for name and type for type, so
             * cargo data can be copied between the two by property name.
             */
            private String name;
            /**
             * Quantities are Strings: values such as 2.5 and 2,5 are both stored unchanged, so any
             * sum of weight or qty across entries must parse and reject bad text itself.
             */
            private String cubic;
            private String weight;
            private String qty;
            private String packMode;
            private String descr;
            /**
             * The receipt fields travel as a group of text values. Nothing here makes receiptNum
             * depend on receiptFlag, so a reader should not assume one implies the other.
             */
            private String receiptFlag;
            private String receiptNum;
            private String signWay;
            private String receiptAsk;
            /**
             * vehicleType sits on every entry, and vehicleId sits at order level; nothing here
             * checks that they agree.
             */
            private String vehicleType;
            /**
             * agentAmount is text beside agentFeeType and agentFlag, with no link enforced between
             * them; callers parse it before any arithmetic.
             */
            private String agentFlag;
            private String agentFeeType;
            private String agentAmount;
            private String agentRemark;
            /**
             * Array held by reference: getImageIDs hands back this same array, so writing an
             * element through it changes this entry, and setImageIDs keeps the caller's array.
             */
            private String[] imageIDs;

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

            public String[] getImageIDs() {
                return imageIDs;
            }

            public void setImageIDs(String[] imageIDs) {
                this.imageIDs = imageIDs;
            }
        }

        /**
         * One dest-side entry: the same thirteen address and contact fields as FhfBean, but with
         * the dest prefix in place of init. These are followed by cargo, receipt, agent and image
         * fields identical to FhfBean's.
         */
        public static class ShfBean {
            private String destCityCode;
            private String destCity;
            private String destDistrictCode;
            private String destDistrict;
            private String destAddr;
            private String destAddrEx;
            /**
             * Coordinates are text here as well, so the same parsing applies before any distance
             * or range check.
             */
            private String destLat;
            private String destLng;
            private String destPoiId;
            private String destContact;
            private String destMobile;
            private String destTelArea;
            private String destTel;
            /**
             * Same cargo fields as FhfBean; a change to one set of cargo fields should be mirrored
             * in the other to keep the two entry types interchangeable by name.
             */
            private String name;
            private String cubic;
            /**
             * weight, cubic and qty remain Strings, unchecked for sign, range or number format.
             */
            private String weight;
            private String qty;
            private String packMode;
            private String descr;
            private String receiptFlag;
            private String receiptNum;
            private String signWay;
            private String receiptAsk;
            private String vehicleType;
            private String agentFlag;
            private String agentFeeType;
            private String agentAmount;
            private String agentRemark;
            /**
             * Shared by reference exactly like FhfBean's imageIDs; a null array and an array with
             * zero elements are both accepted.
             */
            private String[] imageIDs;

            public String getDestCityCode() {
                return destCityCode;
            }

            public void setDestCityCode(String destCityCode) {
                this.destCityCode = destCityCode;
            }

            public String getDestCity() {
                return destCity;
            }

            public void setDestCity(String destCity) {
                this.destCity = destCity;
            }

            public String getDestDistrictCode() {
                return destDistrictCode;
            }

            public void setDestDistrictCode(String destDistrictCode) {
                this.destDistrictCode = destDistrictCode;
            }

            public String getDestDistrict() {
                return destDistrict;
            }

            public void setDestDistrict(String destDistrict) {
                this.destDistrict = destDistrict;
            }

            public String getDestAddr() {
                return destAddr;
            }

            public void setDestAddr(String destAddr) {
                this.destAddr = destAddr;
            }

            public String getDestAddrEx() {
                return destAddrEx;
            }

            public void setDestAddrEx(String destAddrEx) {
                this.destAddrEx = destAddrEx;
            }

            public String getDestLat() {
                return destLat;
            }

            public void setDestLat(String destLat) {
                this.destLat = destLat;
            }

            public String getDestLng() {
                return destLng;
            }

            public void setDestLng(String destLng) {
                this.destLng = destLng;
            }

            public String getDestPoiId() {
                return destPoiId;
            }

            public void setDestPoiId(String destPoiId) {
                this.destPoiId = destPoiId;
            }

            public String getDestContact() {
                return destContact;
            }

            public void setDestContact(String destContact) {
                this.destContact = destContact;
            }

            public String getDestMobile() {
                return destMobile;
            }

            public void setDestMobile(String destMobile) {
                this.destMobile = destMobile;
            }

            public String getDestTelArea() {
                return destTelArea;
            }

            public void setDestTelArea(String destTelArea) {
                this.destTelArea = destTelArea;
            }

            public String getDestTel() {
                return destTel;
            }

            public void setDestTel(String destTel) {
                this.destTel = destTel;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String[] getImageIDs() {
                return imageIDs;
            }

            public void setImageIDs(String[] imageIDs) {
                this.imageIDs = imageIDs;
            }
        }
    }
}
