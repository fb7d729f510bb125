package com.brilanix.customer.model.response;

/**
 * The concrete class token for a reply carrying Void (the REST client cannot name a generic type).
 */
public class BaseResponse_Void extends BaseResponse<Void> {
}
