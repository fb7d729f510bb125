/*
 * Holds the total volume and total weight of a load as strings, together with an ApiKeyEntity that
 * the constructor creates.
 */
package com.brilanix.customer.model.request.aboutOrder;

import com.brilanix.customer.model.request.ApiKeyEntity;

/**
 * 描    述：获取建议车型的请求参数
 */
public class GetSuggestVehicleModelRequest {
    private String totalCubic;
    private String totalWeight;
    private ApiKeyEntity apiInfo;
    public GetSuggestVehicleModelRequest() {
        apiInfo=new ApiKeyEntity();
    }

    public ApiKeyEntity getApiInfo() {
        return apiInfo;
    }

    /**
     * Replacing apiInfo swaps out the constructed instance; a null argument makes getApiInfo
     * return null afterward.
     */
    public void setApiInfo(ApiKeyEntity apiInfo) {
        this.apiInfo = apiInfo;
    }

    public void setTotalCubic(String totalCubic) {
        this.totalCubic = totalCubic;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getTotalCubic() {
        return totalCubic;
    }

    public String getTotalWeight() {
        return totalWeight;
    }
}
