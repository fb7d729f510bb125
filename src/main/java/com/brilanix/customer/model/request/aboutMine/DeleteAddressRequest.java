/*
 * Request to delete one stored address by its addressId, sent with the caller's basicStr; both
 * fields stay null until set.
 */
package com.brilanix.customer.model.request.aboutMine;

public class DeleteAddressRequest {

    /**
     * basicStr : 你的basicStr
     * addressId : 地址id
     */

    private String basicStr;
    private String addressId;

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getBasicStr() {
        return basicStr;
    }

    public String getAddressId() {
        return addressId;
    }
}
