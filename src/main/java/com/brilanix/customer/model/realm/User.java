package com.brilanix.customer.model.realm;

import io.realm.RealmObject;

/**
 * Stored record of a user who logged in or registered on this device, looked up by userMobile.
 * The password is kept as typed.
 */
public class User extends RealmObject {
    /**
     * Lookups go by this field's name, so renaming it breaks them and the stored schema.
     */
    private String userMobile;
    private String password;
    private String basicStr;
    private String userType;//HPS 个人, TMS 企业

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
