/*
 * Person sign-up body: the verify code sits at the top level, while the mobile number and password
 * go in the nested UserInfoBean attached with setUserInfo; setters only, no checks.
 */
package com.brilanix.customer.parameter;

/**
 * Body of party/apply/register for a person:
 * {"userType","verifyCode","userInfo":{"userName","userPswd"}}.
 */
public class MemberRegister {

    /**
     * 02.member.
     */
    private String userType;
    private String verifyCode;
    private UserInfoBean userInfo;

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Nested so that userName and userPswd appear under userInfo in the body; it is a separate
     * class from CompanyRegister.UserInfoBean.
     */
    public static class UserInfoBean {

        /**
         * The mobile number.
         */
        private String userName;
        private String userPswd;

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPswd(String userPswd) {
            this.userPswd = userPswd;
        }
    }
}
