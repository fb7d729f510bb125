/*
 * Asks for one page of the user's orders; page and pageSize are strings, so the caller formats the
 * numbers.
 */
package com.brilanix.customer.parameter;

/**
 * Body of bill/order/list: {"basicStr","page","pageSize"}.
 */
public class MyOrderSearchRequest extends BasicStrParameter {

    private String page;
    private String pageSize;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
