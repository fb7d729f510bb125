package com.brilanix.customer.model.request.aboutMine;

/**
 * Makes one saved address (addressId) the default of its addressType for the user in basicStr.
 */
public class SetUserDefaultAddressRequest {

    private String basicStr;
    private String addressType;
    private String addressId;

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * addressId must name an address the user already saved. The request carries no address fields
     * of its own.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
