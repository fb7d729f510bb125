package com.brilanix.customer.model.request.aboutMine;

/**
 * One page of a list (orders, unbilled orders, history bills) of the user in basicStr; page counts from 1.
 */
public class MyOrderSearchRequest {

    private String basicStr;
    private String page;
    private String pageSize;

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    /**
     * Both are text. page 1 is the first page, so a zero-based index needs one added.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
