/*
 * Holds the user-info response: a code string plus one DataBean with the account's company,
 * contact, location and credit fields. The success flag and message that UserInfoPresenter checks
 * come from BaseModel, not from fields declared here. Both the outer model and DataBean implement
 * Serializable. Every member is a plain field with a getter and setter, with no validation or
 * derived values.
 */
package com.brilanix.customer.mvp.userinfo;

import com.brilanix.customer.mvp.other.BaseModel;

import java.io.Serializable;

public class UserInfoModel extends BaseModel implements Serializable{

    /**
     * Response code kept as a string; nothing here compares or interprets it.
     */
    private String code;

    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested payload must stay Serializable as well, or Java serialization of the outer model
     * would throw on this field.
     */
    public static class DataBean implements Serializable{
        private String area;
        private String city;
        private String contactMobile;
        private String contactName;
        /**
         * These three fields are typed Object rather than String, so callers must check the
         * runtime type before casting or showing them. When no value is set they stay null.
         */
        private Object contactTel;
        private Object corpAddr;
        private Object corpDesc;
        private String corpName;
        private String creditFlag;
        /**
         * This is a primitive int, so an unset value reads as 0 rather than null and cannot be
         * told apart from a real 0.
         */
        private int partyId;

        public String getCreditFlag() {
            return creditFlag;
        }

        public void setCreditFlag(String creditFlag) {
            this.creditFlag = creditFlag;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public Object getCorpAddr() {
            return corpAddr;
        }

        public void setCorpAddr(Object corpAddr) {
            this.corpAddr = corpAddr;
        }

        public int getPartyId() {
            return partyId;
        }

        public void setPartyId(int partyId) {
            this.partyId = partyId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public Object getCorpDesc() {
            return corpDesc;
        }

        public void setCorpDesc(Object corpDesc) {
            this.corpDesc = corpDesc;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public Object getContactTel() {
            return contactTel;
        }

        public void setContactTel(Object contactTel) {
            this.contactTel = contactTel;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
