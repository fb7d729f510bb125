/*
 * Holds one receipt or task response: a code plus a single DataBean of shipment details. Most
 * fields are plain Strings, so numbers and times must be parsed by callers. The class itself does
 * no conversion or validation.
 */
package com.brilanix.customer.mvp.model;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;

public class ReceiptInfoModel extends BaseModel {

    /**
     * The code is text, so compare it with equals, not ==.
     */
    private String code;
    /**
     * data can be null when the payload has no data object, so check it before chaining
     * getData().getX().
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
     * A flat holder with no checks. Every setter stores what it is given, including null or empty
     * strings.
     */
    public static class DataBean {
        /**
         * agingAsk :
         * weight : 4000.0
         * agentAmount :
         * remarks : null
         * initTelArea :
         * destTelArea :
         * destMobile :
         * destAddrEx :
         * name :
         * initMobile :
         * initAddrEx :
         * deliveryType : 2
         * cubic : 0.02
         * agentFeeType : null
         * qty : 0
         * takeTime : 2016-10-24 10:02:07
         * receiptNum :
         * signWay : null
         * agentFlag :
         * receiptAsk :
         * vehicleType : 4.2米车
         * receiptStatus : 2
         * taskNo : S16102400014
         * descr :
         */

        private String agingAsk;
        /**
         * Weight is text, for example "4000.0" in the sample above. Double.parseDouble works on it
         * but throws NumberFormatException on the empty string.
         */
        private String weight;
        private String destTel;
        private String initContact;
        private String agentAmount;
        /**
         * Typed as Object because the sample only shows null. Check its runtime type before
         * casting.
         */
        private Object remarks;
        private String initTelArea;
        private String destTelArea;
        private String destMobile;
        private String destAddrEx;
        private String name;
        private String initMobile;
        private String initAddrEx;
        private String destContact;
        /**
         * A coded value kept as a string, for example "2". Compare it as a string, not as an int.
         */
        private String deliveryType;
        private String initAddr;
        /**
         * Volume is text such as "0.02". Parse it as a decimal before any arithmetic.
         */
        private String cubic;
        /**
         * Object for the same reason as remarks: only null appears in the sample.
         */
        private Object agentFeeType;
        /**
         * Quantity is text, for example "0". Integer.parseInt is needed for counting and fails on
         * "".
         */
        private String qty;
        /**
         * A date-time as text in the shape yyyy-MM-dd HH:mm:ss. Use a formatter with exactly that
         * pattern to turn it into a time value.
         */
        private String takeTime;
        private String receiptNum;
        /**
         * Object typed; a caller must check its runtime type before use.
         */
        private Object signWay;
        private String agentFlag;
        private String receiptAsk;
        private String destAddr;
        private String vehicleType;
        private String initTel;
        /**
         * A status code kept as text; compare it with string equality.
         */
        private String receiptStatus;
        /**
         * Task identifier kept as text; it includes letters, so do not parse it as a number.
         */
        private String taskNo;
        private String descr;
        /**
         * Can be null when the payload lacks it. getImageIds returns this same list, not a copy.
         */
        private List<String> imageIds;

        public String getAgingAsk() {
            return agingAsk;
        }

        public void setAgingAsk(String agingAsk) {
            this.agingAsk = agingAsk;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getDestTel() {
            return destTel;
        }

        public void setDestTel(String destTel) {
            this.destTel = destTel;
        }

        public String getInitContact() {
            return initContact;
        }

        public void setInitContact(String initContact) {
            this.initContact = initContact;
        }

        public String getAgentAmount() {
            return agentAmount;
        }

        public void setAgentAmount(String agentAmount) {
            this.agentAmount = agentAmount;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getInitTelArea() {
            return initTelArea;
        }

        public void setInitTelArea(String initTelArea) {
            this.initTelArea = initTelArea;
        }

        public String getDestTelArea() {
            return destTelArea;
        }

        public void setDestTelArea(String destTelArea) {
            this.destTelArea = destTelArea;
        }

        public String getDestMobile() {
            return destMobile;
        }

        public void setDestMobile(String destMobile) {
            this.destMobile = destMobile;
        }

        public String getDestAddrEx() {
            return destAddrEx;
        }

        public void setDestAddrEx(String destAddrEx) {
            this.destAddrEx = destAddrEx;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInitMobile() {
            return initMobile;
        }

        public void setInitMobile(String initMobile) {
            this.initMobile = initMobile;
        }

        public String getInitAddrEx() {
            return initAddrEx;
        }

        public void setInitAddrEx(String initAddrEx) {
            this.initAddrEx = initAddrEx;
        }

        public String getDestContact() {
            return destContact;
        }

        public void setDestContact(String destContact) {
            this.destContact = destContact;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getInitAddr() {
            return initAddr;
        }

        public void setInitAddr(String initAddr) {
            this.initAddr = initAddr;
        }

        public String getCubic() {
            return cubic;
        }

        public void setCubic(String cubic) {
            this.cubic = cubic;
        }

        public Object getAgentFeeType() {
            return agentFeeType;
        }

        public void setAgentFeeType(Object agentFeeType) {
            this.agentFeeType = agentFeeType;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public void setTakeTime(String takeTime) {
            this.takeTime = takeTime;
        }

        public String getReceiptNum() {
            return receiptNum;
        }

        public void setReceiptNum(String receiptNum) {
            this.receiptNum = receiptNum;
        }

        public Object getSignWay() {
            return signWay;
        }

        public void setSignWay(Object signWay) {
            this.signWay = signWay;
        }

        public String getAgentFlag() {
            return agentFlag;
        }

        public void setAgentFlag(String agentFlag) {
            this.agentFlag = agentFlag;
        }

        public String getReceiptAsk() {
            return receiptAsk;
        }

        public void setReceiptAsk(String receiptAsk) {
            this.receiptAsk = receiptAsk;
        }

        public String getDestAddr() {
            return destAddr;
        }

        public void setDestAddr(String destAddr) {
            this.destAddr = destAddr;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getInitTel() {
            return initTel;
        }

        public void setInitTel(String initTel) {
            this.initTel = initTel;
        }

        public String getReceiptStatus() {
            return receiptStatus;
        }

        public void setReceiptStatus(String receiptStatus) {
            this.receiptStatus = receiptStatus;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        /**
         * Returns the stored reference, so changes a caller makes to the list also change this
         * model.
         */
        public List<String> getImageIds() {
            return imageIds;
        }

        /**
         * Stores the caller's list directly, so later changes by the caller show up here too.
         */
        public void setImageIds(List<String> imageIds) {
            this.imageIds = imageIds;
        }

    }

}
