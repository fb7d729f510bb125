package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.LoginResponse;

/**
 * The concrete class token for a reply carrying LoginResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_LoginResponse extends BaseResponse<LoginResponse> {
}
