/*
 * Holds one page of trade-log entries: the curPage, dataMaxCount, dataMaxPage, draw and pageCount
 * counters plus a list of DataBean rows. Unlike UserInfoModel it is not Serializable. Every member
 * is a plain field and accessor, and nothing checks that the counters agree with the list size.
 */
package com.brilanix.customer.mvp.viraccount;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;

public class TradeLogModel extends BaseModel {

    private String code;
    /**
     * The counters are primitive ints, so any that are never set read as 0. For example, a curPage
     * of 0 cannot be told apart from an unset page.
     */
    private int curPage;
    private int dataMaxCount;
    private int dataMaxPage;
    private int draw;
    private int pageCount;

    /**
     * This list is null, not empty, when nothing sets it, so callers iterating getData() must
     * check for null first.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One trade row. It is not Serializable either, so these rows cannot be carried inside a
     * serialized object.
     */
    public static class DataBean {
        /**
         * Kept as a long number with no unit or formatting applied here.
         */
        private long createdAt;
        private String sourceNo;
        private String summary;
        /**
         * Stored as an int, so this field cannot hold a fractional amount; any scaling is left to
         * callers.
         */
        private int tradeAmount;
        /**
         * Typed Object, unlike the String tradeType, so callers must check its runtime type before
         * use.
         */
        private Object tradeStatus;
        private String tradeType;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public Object getTradeStatus() {
            return tradeStatus;
        }

        public void setTradeStatus(Object tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public int getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(int tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public String getSourceNo() {
            return sourceNo;
        }

        public void setSourceNo(String sourceNo) {
            this.sourceNo = sourceNo;
        }
    }
}
