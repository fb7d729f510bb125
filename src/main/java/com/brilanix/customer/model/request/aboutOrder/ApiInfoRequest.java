/*
 * Wraps one ApiKeyEntity, which the constructor creates, so a new request already carries one
 * before any setter runs.
 */
package com.brilanix.customer.model.request.aboutOrder;

import com.brilanix.customer.model.request.ApiKeyEntity;

/**
 * 描    述：相关订单的请求参数
 */
public class ApiInfoRequest {

    private ApiKeyEntity apiInfo;

    public ApiInfoRequest() {
        apiInfo=new ApiKeyEntity();
    }

    public ApiKeyEntity getApiInfo() {
        return apiInfo;
    }

    /**
     * Replaces the instance made by the constructor; passing null makes getApiInfo return null
     * afterward.
     */
    public void setApiInfo(ApiKeyEntity apiInfo) {
        this.apiInfo = apiInfo;
    }
}
