/*
 * Unlike most bodies here it has getters as well as setters, so a caller can read the entered user
 * type, name and password back from it; nothing is checked or trimmed.
 */
package com.brilanix.customer.parameter;

/**
 * Body of party/apply/login: {"userType","userName","userPswd"}.
 */
public class LoginParameter {

    /**
     * 02.member (person) or 04.corpmember (company).
     */
    private String userType;
    private String userName;
    private String userPswd;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPswd() {
        return userPswd;
    }

    public void setUserPswd(String userPswd) {
        this.userPswd = userPswd;
    }
}
