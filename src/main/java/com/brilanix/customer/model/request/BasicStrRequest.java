/*
 * Request body that holds only a basicStr value, which stays null until set.
 */
package com.brilanix.customer.model.request;

public class BasicStrRequest {

    /**
     * basicStr : 你的basicStr
     */

    String basicStr;

    public String getBasicStr() {
        return basicStr;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }
}
