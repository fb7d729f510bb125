package com.brilanix.customer.model.request;

import com.brilanix.customer.utils.AppConstants;

/**
 * The app's identity, sent as "apiInfo" inside requests: {"apiName":...,"apiKey":...}. A new
 * entity already holds AppConstants.API_INFO_NAME and API_INFO_KEY.
 */
public class ApiKeyEntity {

    private String apiName;
    private String apiKey;

    /**
     * There are no setters, so the two values come only from AppConstants.
     */
    public ApiKeyEntity() {
        this.apiName = AppConstants.API_INFO_NAME;
        this.apiKey = AppConstants.API_INFO_KEY;
    }
}
