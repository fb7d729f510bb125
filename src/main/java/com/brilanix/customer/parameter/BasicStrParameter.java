/*
 * Wraps one string as a request parameter; it can be set here but has no getter.
 */
package com.brilanix.customer.parameter;

public class BasicStrParameter {

    private String basicStr;

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }
}
