/*
 * Asks for one page of the bill list, narrowed by payFlag; every value is a string set without
 * checks, and basicStr comes from BasicStrParameter.
 */
package com.brilanix.customer.parameter;

/**
 * Body of cost/bill/outs: {"basicStr","page","pageSize","payFlag"}.
 */
public class BillingParameter extends BasicStrParameter {

    private String page;
    private String pageSize;
    private String payFlag;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayFlag(String payFlag) {
        this.payFlag = payFlag;
    }
}
