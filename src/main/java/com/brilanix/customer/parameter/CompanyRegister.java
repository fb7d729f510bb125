/*
 * Builds the company sign-up body: the caller sets userType, fills a UserInfoBean and attaches it
 * with setUserInfo. Unlike MemberRegister it carries no verify code and no password. Only setters
 * exist, and nothing is checked.
 */
package com.brilanix.customer.parameter;

/**
 * Body of party/apply/register for a company: {"userType","userInfo":{"corpName","province","city","area",
 * "contactName","contactMobile"}}; province, city and area are codes.
 */
public class CompanyRegister {

    /**
     * 03.corp.
     */
    private String userType;
    /**
     * Null until setUserInfo is called.
     */
    private UserInfoBean userInfo;

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Nested so that the company fields sit under userInfo in the body.
     */
    public static class UserInfoBean {

        private String corpName;
        private String province;
        private String city;
        private String area;
        private String contactName;
        private String contactMobile;

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }
    }
}
