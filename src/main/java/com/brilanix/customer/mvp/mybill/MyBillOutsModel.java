/*
 * Holds one page of outstanding bills: a code, paging counters and a list of DataBean entries. The
 * sample above fits dataMaxPage being dataMaxCount divided by pageCount, rounded up: 31 / 5 = 6.2,
 * so 7 pages. Each page holds at most pageCount rows, so with those numbers the last page has 1
 * row.
 */
package com.brilanix.customer.mvp.mybill;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;

public class MyBillOutsModel extends BaseModel {

    /**
     * code : 200
     * data : [{"checkBillNo":39769018256379,"checkBillAmount":"255","checkBillDay":"2017-10-10","outBillCycleStart":"2017-08-11","outBillCycleEnd":"2017-09-10","expirationDay":"2017-10-16","payFlag":"2"},{"checkBillNo":39769018255892,"checkBillAmount":"414","checkBillDay":"2017-09-07","outBillCycleStart":"2017-07-08","outBillCycleEnd":"2017-08-10","expirationDay":"2017-09-13","payFlag":"1"},{"checkBillNo":39769018255411,"checkBillAmount":"209","checkBillDay":"2017-09-07","outBillCycleStart":"2017-07-08","outBillCycleEnd":"2017-08-09","expirationDay":"2017-09-12","payFlag":"0"},{"checkBillNo":39769018254922,"checkBillAmount":"344","checkBillDay":"2017-08-06","outBillCycleStart":"2017-06-07","outBillCycleEnd":"2017-07-09","expirationDay":"2017-08-15","payFlag":"1"},{"checkBillNo":39769018254441,"checkBillAmount":"715","checkBillDay":"2017-07-07","outBillCycleStart":"2017-05-01","outBillCycleEnd":"2017-06-06","expirationDay":"2017-07-11","payFlag":"1"}]
     * curPage : 1
     * dataMaxCount : 31
     * dataMaxPage : 7
     * draw : 1
     * pageCount : 5
     */

    private String code;
    /**
     * The page number as sent by the server; the sample page is 1.
     */
    private int curPage;
    /**
     * Total record count across all pages; 31 in the sample.
     */
    private int dataMaxCount;
    /**
     * Total number of pages; 7 in the sample.
     */
    private int dataMaxPage;
    /**
     * An int copied from the payload; this class does not use it.
     */
    private int draw;
    /**
     * The sample's value of 5 matches the five entries in its data list.
     */
    private int pageCount;
    /**
     * Can be null or shorter than pageCount; check it before indexing.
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
     * One bill row. Amounts, days and flags are text, and only the bill number is numeric.
     */
    public static class DataBean {
        /**
         * checkBillNo : 39769018256379
         * checkBillAmount : 255
         * checkBillDay : 2017-10-10
         * outBillCycleStart : 2017-08-11
         * outBillCycleEnd : 2017-09-10
         * expirationDay : 2017-10-16
         * payFlag : 2    //0未付款   1已付款  2 余款
         */

        private long checkBillNo;
        private String corpName;
        /**
         * The amount is text, for example "255". new BigDecimal parses it without float rounding.
         */
        private String checkBillAmount;
        /**
         * Dates are stored as text in the shape yyyy-MM-dd. The cycle start/end and expirationDay
         * fields use the same shape.
         */
        private String checkBillDay;
        private String outBillCycleStart;
        private String outBillCycleEnd;
        private String expirationDay;
        /**
         * Compare it with the string codes listed in the comment above, using equals.
         */
        private String payFlag;

        public long getCheckBillNo() {
            return checkBillNo;
        }

        public void setCheckBillNo(long checkBillNo) {
            this.checkBillNo = checkBillNo;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getCheckBillAmount() {
            return checkBillAmount;
        }

        public void setCheckBillAmount(String checkBillAmount) {
            this.checkBillAmount = checkBillAmount;
        }

        public String getCheckBillDay() {
            return checkBillDay;
        }

        public void setCheckBillDay(String checkBillDay) {
            this.checkBillDay = checkBillDay;
        }

        public String getOutBillCycleStart() {
            return outBillCycleStart;
        }

        public void setOutBillCycleStart(String outBillCycleStart) {
            this.outBillCycleStart = outBillCycleStart;
        }

        public String getOutBillCycleEnd() {
            return outBillCycleEnd;
        }

        public void setOutBillCycleEnd(String outBillCycleEnd) {
            this.outBillCycleEnd = outBillCycleEnd;
        }

        public String getExpirationDay() {
            return expirationDay;
        }

        public void setExpirationDay(String expirationDay) {
            this.expirationDay = expirationDay;
        }

        public String getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(String payFlag) {
            this.payFlag = payFlag;
        }
    }
}
