/*
 * Collects one request's order-level values plus a single init-side entry and a single dest-side
 * entry, where CarAllTakeParameter holds lists of each. The split between the two entries is
 * uneven. FhfEntity carries only address and contact fields, while ShfEntity carries address,
 * contact and every cargo, receipt, agent and image field, so cargo data for such a request lives
 * on the dest side alone. All values are Strings or a String array, stored and returned by
 * reference without checks, and each field stays null until its setter runs.
 */
package com.brilanix.customer.parameter;

/**
 * Compared with CarAllTakeParameter, it adds orderType and has no version field; code filling
 * either type from the same source has to handle both differences.
 */
public class CarSomeTakeParameter {
    /**
     * basicStr is declared here directly rather than inherited. Its getter and setter follow the
     * usual bean naming, so a property-name mapper sees it as basicStr.
     */
    private String basicStr;
    private String settlementType;
    /**
     * orderType is free text with no set of allowed values enforced, so a misspelled value is
     * stored as readily as any other.
     */
    private String orderType;
    private String orderSource;
    private String deliveryType;
    /**
     * takeTime is kept unparsed, so a malformed time is only caught by whatever reads it later.
     */
    private String takeTime;
    /**
     * agingAsk and sendType, like the other order-level fields, are passed through unchanged with
     * no check against a list of values.
     */
    private String agingAsk;
    private String sendType;
    private String extnOrderNo;
    /**
     * vehicleId sits at order level while ShfEntity has its own vehicleType; nothing here checks
     * that the two agree.
     */
    private String vehicleId;
    /**
     * Null until set, so readers must check it before calling getFhf or getShf.
     */
    private SkuDetailListEntity skuDetailList;

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getBasicStr() {
        return basicStr;
    }

    /**
     * Setter order does not matter; each setter touches only its own field.
     */
    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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
     * Returns the held instance, so edits through it change this parameter.
     */
    public SkuDetailListEntity getSkuDetailList() {
        return skuDetailList;
    }

    /**
     * Stores the caller's reference as is; no copy is made.
     */
    public void setSkuDetailList(SkuDetailListEntity skuDetailList) {
        this.skuDetailList = skuDetailList;
    }

    /**
     * Holds exactly one FhfEntity and one ShfEntity, not lists, and either may be null. A request
     * needing several entries on one side cannot be expressed with this type.
     */
    public static class SkuDetailListEntity {
        private FhfEntity fhf;
        private ShfEntity shf;

        /**
         * Returns the single held FhfEntity, or null if none was set.
         */
        public FhfEntity getFhf() {
            return fhf;
        }

        /**
         * Replaces any earlier FhfEntity; only the last one set is kept.
         */
        public void setFhf(FhfEntity fhf) {
            this.fhf = fhf;
        }

        public ShfEntity getShf() {
            return shf;
        }

        /**
         * Same rule for the dest side: each call overwrites the previous ShfEntity.
         */
        public void setShf(ShfEntity shf) {
            this.shf = shf;
        }

        /**
         * Only the thirteen init-prefixed location and contact fields, with none of the cargo
         * fields that FhfBean in CarAllTakeParameter carries. A converter from FhfBean to this
         * type drops those fields.
         */
        public static class FhfEntity {
            private String initCityCode;
            private String initCity;
            private String initDistrictCode;
            private String initDistrict;
            private String initAddr;
            private String initAddrEx;
            /**
             * Coordinates stay as text, so their precision and format are the caller's; numeric
             * use needs parsing first.
             */
            private String initLat;
            private String initLng;
            private String initPoiId;
            /**
             * initContact, initMobile and the split landline pair initTelArea and initTel are all
             * optional here; none is required by this class.
             */
            private String initContact;
            private String initMobile;
            private String initTelArea;
            private String initTel;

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
        }

        /**
         * Field for field the same as ShfBean in CarAllTakeParameter: thirteen dest-prefixed
         * location and contact fields, then the cargo, receipt, agent and image fields. Values can
         * therefore be copied between the two by property name.
         */
        public static class ShfEntity {
            private String destCityCode;
            private String destCity;
            private String destDistrictCode;
            private String destDistrict;
            private String destAddr;
            private String destAddrEx;
            /**
             * destLat and destLng are text, like the init-side coordinates.
             */
            private String destLat;
            private String destLng;
            private String destPoiId;
            private String destContact;
            private String destMobile;
            private String destTelArea;
            private String destTel;
            /**
             * In this class cargo fields exist only on the dest side, so name, weight, qty and the
             * rest for the whole request are read from the ShfEntity.
             */
            private String name;
            /**
             * cubic, weight and qty are Strings, so values such as 3 and 3.0 are different text,
             * and any arithmetic must parse them first.
             */
            private String cubic;
            private String weight;
            private String qty;
            private String packMode;
            private String descr;
            /**
             * receiptFlag, receiptNum, signWay and receiptAsk are independent texts; no rule here
             * ties receiptNum to receiptFlag.
             */
            private String receiptFlag;
            private String receiptNum;
            private String signWay;
            private String receiptAsk;
            private String vehicleType;
            /**
             * agentAmount is unparsed text beside agentFeeType and agentFlag, with no link
             * enforced among the three.
             */
            private String agentFlag;
            private String agentFeeType;
            private String agentAmount;
            private String agentRemark;
            /**
             * The C-style declaration String imageIDs[] is the same type as String[], which is
             * what the accessors below use.
             */
            private String imageIDs[];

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

            /**
             * name is plain text with no length or blank check.
             */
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

            /**
             * Returns the held array, so setting an element through it changes this entry.
             */
            public String[] getImageIDs() {
                return imageIDs;
            }

            /**
             * Keeps the caller's array rather than a copy; null and zero-length arrays are both
             * stored.
             */
            public void setImageIDs(String[] imageIDs) {
                this.imageIDs = imageIDs;
            }
        }
    }
}
