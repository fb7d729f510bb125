/*
 * Login request built from a mobile or user name and a password, with an ApiKeyEntity attached.
 */
package com.brilanix.customer.model.request.aboutMine;

import com.brilanix.customer.model.request.ApiKeyEntity;

public class LoginRequest {
    private String username;//登录用户名/手机号
    private String userPswd;  //登录密码
    /**
     * This class has no accessor for apiInfo, so nothing here replaces the default instance.
     */
    private ApiKeyEntity apiInfo = new ApiKeyEntity();

    /**
     * Stores the mobile in the username field, which setLoginMobile and getLoginMobile also write
     * and read.
     */
    public LoginRequest(String mobile,String passWord) {
        this.username = mobile;
        this.userPswd = passWord;


    }

    public void setLoginMobile(String loginMobile) {
        username = loginMobile;
    }

    public void setUserPswd(String userPswd) {
        this.userPswd = userPswd;
    }

    public String getLoginMobile() {
        return username;
    }

    public String getUserPswd() {
        return userPswd;
    }
}
