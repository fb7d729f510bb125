/*
 * Asks for one page of saved addresses of the single kind chosen by addrType; page and pageSize
 * are strings, and basicStr is inherited from BasicStrParameter.
 */
package com.brilanix.customer.parameter;

/**
 * Body of party/addr/get: {"basicStr","page","pageSize","addrType"}.
 */
public class UserAddressRequest extends BasicStrParameter {

    private String page;
    private String pageSize;
    /**
     * 01.init, 02.dest or 03.receipt.
     */
    private String addrType;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }
}
