/*
 * Resets a password: the account named by userName and userType proves itself with an SMS
 * verifyCode and sends the new password in userPswd; only setters exist, with no checks.
 */
package com.brilanix.customer.parameter;

/**
 * Body of party/apply/resetpwd: {"userType","userName","userPswd","verifyCode"}.
 */
public class FindPasswordParameter {

    private String userType;
    private String userName;
    /**
     * The new password.
     */
    private String userPswd;
    private String verifyCode;

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPswd(String userPswd) {
        this.userPswd = userPswd;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
