/*
 * Paged request for the caller's stored addresses, filtered by an address type and sent with
 * basicStr.
 */
package com.brilanix.customer.model.request.aboutMine;

public class UserAddressRequest {

    /**
     * basicStr : 你的basicStr
     * addressType : 地址类型
     * page : 第几页
     * pageSize : 每页多少条
     */

    private String basicStr;
    /**
     * addressType is free text that this class does not restrict.
     */
    private String addressType;
    /**
     * page and pageSize are strings with no default, and nothing here checks that they hold
     * positive numbers.
     */
    private String page;
    private String pageSize;

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getBasicStr() {
        return basicStr;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }
}
