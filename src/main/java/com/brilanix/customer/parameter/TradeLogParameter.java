/*
 * Asks for one page of account trades; page and pageSize are strings, and basicStr is inherited.
 */
package com.brilanix.customer.parameter;

/**
 * Body of cost/trade/log: {"basicStr","page","pageSize"}.
 */
public class TradeLogParameter extends BasicStrParameter {

    private String page;
    private String pageSize;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
