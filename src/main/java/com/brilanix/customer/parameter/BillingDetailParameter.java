/*
 * Asks for one page of the detail of the bill named by checkBillNo; page and pageSize are strings
 * set without checks, and basicStr comes from BasicStrParameter.
 */
package com.brilanix.customer.parameter;

/**
 * Body of cost/bill/outinfo: {"basicStr","page","pageSize","checkBillNo"}.
 */
public class BillingDetailParameter extends BasicStrParameter {

    private String page;
    private String pageSize;
    private String checkBillNo;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setCheckBillNo(String checkBillNo) {
        this.checkBillNo = checkBillNo;
    }
}
