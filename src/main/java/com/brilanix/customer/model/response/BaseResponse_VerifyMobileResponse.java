package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.VerifyMobileResponse;

/**
 * The concrete class token for a reply carrying VerifyMobileResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_VerifyMobileResponse extends BaseResponse<VerifyMobileResponse> {
}
