/*
 * Holds one order-detail response as plain mutable data: a top level with a code string and paging
 * counters, one DataBean for the order, and inside it two lists of entries, inits of InitsBean and
 * dests of DestsBean. MyOrderDetailPresenter gets an instance from apiStores.myOrderDetail and
 * hands it to the view after testing isIsSuccess, which the class inherits from BaseModel. No
 * method computes anything: each getter returns exactly what its setter last stored, and unset
 * fields keep Java defaults, null for objects and lists and 0 for numbers. Lists and nested beans
 * are stored and returned by reference, so a caller that changes one changes the model.
 */
package com.brilanix.customer.mvp.myorderdetail;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;

/**
 * Declares only its own fields on top of BaseModel; the success flag and message that the
 * presenters test come from inherited methods.
 */
public class MyOrderDetailModel extends BaseModel{

    /**
     * Stored as text, so whatever value is supplied is kept verbatim, with no parsing or
     * validation in this class.
     */
    private String code;
    /**
     * The five int counters default to 0 when never set, so a 0 read back cannot show whether the
     * value was absent or really zero.
     */
    private int curPage;
    /**
     * The single order payload, null until setData runs; any reader of getData has to check for
     * null before reaching its lists.
     */
    private DataBean data;
    private int dataMaxCount;
    private int dataMaxPage;
    private int draw;
    private int pageCount;

    /**
     * Returns null when setCode was never called.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it are seen by every holder of
     * this model.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getDataMaxCount() {
        return dataMaxCount;
    }

    public void setDataMaxCount(int dataMaxCount) {
        this.dataMaxCount = dataMaxCount;
    }

    public int getDataMaxPage() {
        return dataMaxPage;
    }

    public void setDataMaxPage(int dataMaxPage) {
        this.dataMaxPage = dataMaxPage;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Order-level values plus two entry lists; as a static nested class it can be built without an
     * enclosing MyOrderDetailModel instance.
     */
    public static class DataBean {

        /**
         * Order-level value; each InitsBean and DestsBean keeps its own agingAsk, and nothing here
         * copies one to the other.
         */
        private String agingAsk;
        private String channelNo;
        /**
         * A long rather than an int, so values past 2,147,483,647, where an int would overflow,
         * are held exactly; 0 when unset.
         */
        private long createdAt;
        private String deliveryType;
        /**
         * Both lists are null, not empty, until their setters run, and they may hold any number of
         * entries, including zero.
         */
        private List<DestsBean> dests;
        private List<InitsBean> inits;
        private String orderNo;
        /**
         * These status and type fields are Strings kept as given; no method here maps them to
         * enums or checks their values.
         */
        private String orderStatus;
        private String orderType;
        private String payStatus;
        private String platCarriage;
        private String refundFlag;
        private String sendType;
        private String settlementType;
        /**
         * Separate from the takeTime of every entry, so setting one leaves the others unchanged.
         */
        private long takeTime;

        /**
         * The order number carried in the response; the presenter sends the number from its own
         * request, not this value.
         */
        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        /**
         * One inits entry; it pairs with DestsBean field for field, with init-prefixed contact and
         * address fields where DestsBean has dest-prefixed ones. It has no cubic or weight, and
         * its agentAmount is a String where DestsBean uses an int.
         */
        public static class InitsBean {

            /**
             * Text, so an amount such as 12.50 keeps its decimals and formatting, unlike the int
             * agentAmount of DestsBean.
             */
            private String agentAmount;
            private String agentFeeType;
            private String agentFlag;
            private String agingAsk;
            private String descr;
            private String initAddr;
            private String initAddrEx;
            private String initCity;
            private String initContact;
            private String initDistrict;
            private String initMobile;
            private String initTel;
            private String initTelArea;
            private String name;
            /**
             * qty and receiptNum are ints that read 0 when unset, while receiptFlag and
             * receiptStatus beside them are Strings that read null.
             */
            private int qty;
            private String receiptFlag;
            private int receiptNum;
            private String receiptStatus;
            private String signWay;
            /**
             * A long like the order-level takeTime, but held per entry, so each entry can carry
             * its own value.
             */
            private long takeTime;
            /**
             * Wildcard element type: code can read entries only as Object and can add nothing but
             * null, so a typed list needs a cast on read.
             */
            private List<?> imageIds;

            public String getSignWay() {
                return signWay;
            }

            public void setSignWay(String signWay) {
                this.signWay = signWay;
            }

            public int getReceiptNum() {
                return receiptNum;
            }

            /**
             * Takes an int, so a count above 2,147,483,647 cannot be stored, and there is no check
             * that rejects negative values.
             */
            public void setReceiptNum(int receiptNum) {
                this.receiptNum = receiptNum;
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

            public String getInitCity() {
                return initCity;
            }

            public void setInitCity(String initCity) {
                this.initCity = initCity;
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

            public int getQty() {
                return qty;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescr() {
                return descr;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public long getTakeTime() {
                return takeTime;
            }

            public void setTakeTime(long takeTime) {
                this.takeTime = takeTime;
            }

            public String getAgingAsk() {
                return agingAsk;
            }

            public void setAgingAsk(String agingAsk) {
                this.agingAsk = agingAsk;
            }

            public String getAgentFlag() {
                return agentFlag;
            }

            public void setAgentFlag(String agentFlag) {
                this.agentFlag = agentFlag;
            }

            public String getReceiptFlag() {
                return receiptFlag;
            }

            public void setReceiptFlag(String receiptFlag) {
                this.receiptFlag = receiptFlag;
            }

            public String getReceiptStatus() {
                return receiptStatus;
            }

            public void setReceiptStatus(String receiptStatus) {
                this.receiptStatus = receiptStatus;
            }

            /**
             * Returns the stored list, not a copy, or null if setImageIds was never called.
             */
            public List<?> getImageIds() {
                return imageIds;
            }

            /**
             * Any list type fits, for example a List<String> or a List<Long>, because the
             * parameter uses the wildcard.
             */
            public void setImageIds(List<?> imageIds) {
                this.imageIds = imageIds;
            }
        }

        public String getAgingAsk() {
            return agingAsk;
        }

        public void setAgingAsk(String agingAsk) {
            this.agingAsk = agingAsk;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        /**
         * Reads only the order-level value; per-entry values come from each InitsBean or
         * DestsBean.
         */
        public long getTakeTime() {
            return takeTime;
        }

        public void setTakeTime(long takeTime) {
            this.takeTime = takeTime;
        }

        public String getPlatCarriage() {
            return platCarriage;
        }

        public void setPlatCarriage(String platCarriage) {
            this.platCarriage = platCarriage;
        }

        public String getRefundFlag() {
            return refundFlag;
        }

        public void setRefundFlag(String refundFlag) {
            this.refundFlag = refundFlag;
        }

        public String getSettlementType() {
            return settlementType;
        }

        public void setSettlementType(String settlementType) {
            this.settlementType = settlementType;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * DataBean.
         */
        public List<InitsBean> getInits() {
            return inits;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to it show up
         * here too.
         */
        public void setInits(List<InitsBean> inits) {
            this.inits = inits;
        }

        /**
         * Returns the stored list itself, or null when setDests was never called, so callers that
         * iterate it must check for null first.
         */
        public List<DestsBean> getDests() {
            return dests;
        }

        /**
         * Kept by reference like setInits, with no copy and no null check, so passing null clears
         * the entries.
         */
        public void setDests(List<DestsBean> dests) {
            this.dests = dests;
        }

        /**
         * One dests entry; beyond the fields it shares with InitsBean it adds cubic and weight,
         * and its agentAmount is numeric.
         */
        public static class DestsBean {

            /**
             * An int, so fractional amounts cannot be held, and getAgentAmount reads 0, never
             * null, when unset.
             */
            private int agentAmount;
            private String agentFeeType;
            private String agentFlag;
            private String agingAsk;
            /**
             * cubic and weight hold whole numbers only, so a value such as 2.5 cannot be stored,
             * and 0 is both the unset default and a real zero.
             */
            private int cubic;
            private String descr;
            private String destAddr;
            private String destAddrEx;
            private String destCity;
            private String destContact;
            private String destDistrict;
            private String destMobile;
            private String destTel;
            private String destTelArea;
            private String name;
            private int qty;
            private String receiptFlag;
            private int receiptNum;
            private String receiptStatus;
            private String signWay;
            private long takeTime;
            private int weight;
            /**
             * Same wildcard element type as in InitsBean, with the same limits: entries are read
             * as Object and only null can be added.
             */
            private List<?> imageIds;

            public String getDestCity() {
                return destCity;
            }

            public void setDestCity(String destCity) {
                this.destCity = destCity;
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

            public int getQty() {
                return qty;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public int getCubic() {
                return cubic;
            }

            public void setCubic(int cubic) {
                this.cubic = cubic;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescr() {
                return descr;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public long getTakeTime() {
                return takeTime;
            }

            public void setTakeTime(long takeTime) {
                this.takeTime = takeTime;
            }

            public String getAgingAsk() {
                return agingAsk;
            }

            public void setAgingAsk(String agingAsk) {
                this.agingAsk = agingAsk;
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

            public int getAgentAmount() {
                return agentAmount;
            }

            /**
             * Takes an int, so a caller holding the String amount of an InitsBean must parse it
             * before it can be copied here.
             */
            public void setAgentAmount(int agentAmount) {
                this.agentAmount = agentAmount;
            }

            public String getSignWay() {
                return signWay;
            }

            public void setSignWay(String signWay) {
                this.signWay = signWay;
            }

            public int getReceiptNum() {
                return receiptNum;
            }

            public void setReceiptNum(int receiptNum) {
                this.receiptNum = receiptNum;
            }

            public String getReceiptFlag() {
                return receiptFlag;
            }

            public void setReceiptFlag(String receiptFlag) {
                this.receiptFlag = receiptFlag;
            }

            public String getReceiptStatus() {
                return receiptStatus;
            }

            public void setReceiptStatus(String receiptStatus) {
                this.receiptStatus = receiptStatus;
            }

            public List<?> getImageIds() {
                return imageIds;
            }

            public void setImageIds(List<?> imageIds) {
                this.imageIds = imageIds;
            }
        }
    }
}
