/*
 * Request used for both registration and password recovery. It carries a login mobile, a password
 * and a verification code, plus an ApiKeyEntity.
 */
package com.brilanix.customer.model.request.aboutMine;

import com.brilanix.customer.model.request.ApiKeyEntity;

public class RegisterAndFindPasswordRequest {
    /**
     * loginMobile : 登录手机号
     * userPswd : 登录密码
     * authCode : 验证码
     * apiInfo : {"appId":"","tmpToken":"","checkCode":""}
     */

    private String loginMobile;
    private String userPswd;
    private String authCode;
    /**
     * Created eagerly, and this class has no accessor for it, so nothing here replaces the default
     * instance.
     */
    private ApiKeyEntity apiInfo = new ApiKeyEntity();

    /**
     * All three values come in through the constructor, so an instance always starts filled; the
     * setters can only replace them later.
     */
    public RegisterAndFindPasswordRequest(String mobile, String passWord,String authCode) {
        this.loginMobile = mobile;
        this.userPswd = passWord;
        this.authCode = authCode;
    }

    public void setLoginMobile(String loginMobile) {
        this.loginMobile = loginMobile;
    }

    public void setUserPswd(String userPswd) {
        this.userPswd = userPswd;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public String getUserPswd() {
        return userPswd;
    }

    public String getAuthCode() {
        return authCode;
    }
}
