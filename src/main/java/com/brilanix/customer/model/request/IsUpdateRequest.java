/*
 * Request that sends a version string together with an apiInfo block.
 */
package com.brilanix.customer.model.request;

public class IsUpdateRequest {

    /**
     * version :
     * apiInfo : {"appId":"","tmpToken":"","checkCode":""}
     */

    private String version;
    /**
     * Created eagerly, so getApiInfo returns an ApiKeyEntity rather than null unless a caller sets
     * null.
     */
    private ApiKeyEntity apiInfo = new ApiKeyEntity();

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ApiKeyEntity getApiInfo() {
        return apiInfo;
    }

    public void setApiInfo(ApiKeyEntity apiInfo) {
        this.apiInfo = apiInfo;
    }

}
