/*
 * Request that carries a login mobile to verify, together with an ApiKeyEntity that is created
 * eagerly.
 */
package com.brilanix.customer.model.request.aboutMine;

import com.brilanix.customer.model.request.ApiKeyEntity;

public class VerifyMobileEntity {
    /**
     * loginMobile : 登录手机号
     */

    private String loginMobile;
    private ApiKeyEntity apiInfo = new ApiKeyEntity();

    public VerifyMobileEntity(String mobile) {
    this.loginMobile=mobile;
    }

    public ApiKeyEntity getApiInfo() {
        return apiInfo;
    }

    public void setApiInfo(ApiKeyEntity apiInfo) {
        this.apiInfo = apiInfo;
    }

    /**
     * getMobile and setMobile read and write the loginMobile field, so the accessor names differ
     * from the field name.
     */
    public String getMobile() {
        return loginMobile;
    }

    public void setMobile(String mobile) {
        this.loginMobile = mobile;
    }
}
