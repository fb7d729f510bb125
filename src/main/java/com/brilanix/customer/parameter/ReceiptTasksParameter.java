/*
 * Asks for one page of receipt tasks; page and pageSize are strings set as given, and basicStr is
 * inherited.
 */
package com.brilanix.customer.parameter;

/**
 * Body of bill/receipt/list: {"basicStr","page","pageSize"}.
 */
public class ReceiptTasksParameter extends BasicStrParameter {

    private String page;
    private String pageSize;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
