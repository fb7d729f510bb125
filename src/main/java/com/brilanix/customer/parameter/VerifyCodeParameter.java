package com.brilanix.customer.parameter;

/**
 * Body of party/apply/verifycode: {"mobile","userName","smsType","userType"}; asks for an SMS code.
 */
public class VerifyCodeParameter {

    /**
     * Set for a person; a company account sets userName instead.
     */
    private String mobile;
    private String userName;
    /**
     * sms.register or sms.modifpswd.
     */
    private String smsType;
    private String userType;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
