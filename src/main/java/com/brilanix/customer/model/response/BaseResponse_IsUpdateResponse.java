package com.brilanix.customer.model.response;

/**
 * The concrete class token for a reply carrying IsUpdateResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_IsUpdateResponse extends BaseResponse<IsUpdateResponse> {
}
