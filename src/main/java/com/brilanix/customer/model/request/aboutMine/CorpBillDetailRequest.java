/*
 * Paged request for the entries of one incoming bill, which is identified by enterBillNo and sent
 * with basicStr. Every field stays null until set.
 */
package com.brilanix.customer.model.request.aboutMine;

public class CorpBillDetailRequest {

    /**
     * page : 第几页
     * pageSize : 每页条数
     * enterBillNo : 进账单号
     * basicStr : basicStr
     */

    private String page;
    /**
     * Paging values travel as strings, and nothing here checks that page or pageSize hold positive
     * numbers.
     */
    private String pageSize;
    private String enterBillNo;
    private String basicStr;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setEnterBillNo(String enterBillNo) {
        this.enterBillNo = enterBillNo;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getEnterBillNo() {
        return enterBillNo;
    }

    public String getBasicStr() {
        return basicStr;
    }
}
