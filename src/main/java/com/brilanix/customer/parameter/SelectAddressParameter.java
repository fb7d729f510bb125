/*
 * Adds a mobile number to the ApiInfoParameter fields; only a setter is declared for it.
 */
package com.brilanix.customer.parameter;

public class SelectAddressParameter extends ApiInfoParameter {
    String mobile;
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
