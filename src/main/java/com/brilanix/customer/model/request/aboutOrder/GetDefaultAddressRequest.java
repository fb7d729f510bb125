/*
 * Holds the type and basicStr strings for a default-address lookup; both stay null until their
 * setters run.
 */
package com.brilanix.customer.model.request.aboutOrder;

/**
 * 描    述：获取默认装卸货地址的请求数据
 */
public class GetDefaultAddressRequest {
    private String type;
    private String basicStr;

    public void setType(String type) {
        this.type = type;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getType() {
        return type;
    }

    public String getBasicStr() {
        return basicStr;
    }
}
