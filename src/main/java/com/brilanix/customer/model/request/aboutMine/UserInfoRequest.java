package com.brilanix.customer.model.request.aboutMine;

/**
 * Asks for the profile (person or company) of the user in basicStr.
 */
public class UserInfoRequest {

    private String basicStr;

    /**
     * The session token is the only input.
     */
    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }
}
