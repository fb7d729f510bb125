package com.brilanix.customer.parameter;

import com.brilanix.customer.model.request.ApiKeyEntity;

/**
 * Base of the request bodies that carry the app identity: {"apiInfo":{...}}. The identity is the
 * one the older requests send (ApiKeyEntity fills itself in).
 */
public class ApiInfoParameter {

    /**
     * Created for each instance, so every request body carries its own apiInfo object.
     */
    private ApiKeyEntity apiInfo = new ApiKeyEntity();
}
