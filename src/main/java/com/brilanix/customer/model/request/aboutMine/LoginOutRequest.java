/*
 * Logout request that holds only basicStr, which stays null until its setter is called.
 */
package com.brilanix.customer.model.request.aboutMine;

public class LoginOutRequest {

    /**
     * basicStr : 你的basicStr
     */

    private String basicStr;

    public String getBasicStr() {
        return basicStr;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }
}
