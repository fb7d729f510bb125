/*
 * Holds a goods type and an ApiKeyEntity, both filled in by the only constructor, so an instance
 * cannot be built without a goodsType.
 */
package com.brilanix.customer.model.request.aboutOrder;

import com.brilanix.customer.model.request.ApiKeyEntity;

/**
 * 描    述：获取发货时间的请求参数
 */
public class GetOrderTimeRequest {
    private String goodsType;
    private ApiKeyEntity apiInfo;

    public GetOrderTimeRequest(String goodsType) {
        this.goodsType = goodsType;
        this.apiInfo=new ApiKeyEntity();
    }

    public ApiKeyEntity getApiInfo() {
        return apiInfo;
    }

    public void setApiInfo(ApiKeyEntity apiInfo) {
        this.apiInfo = apiInfo;
    }
}
