package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.CompanyInfoResponse;

/**
 * The concrete class token for a reply carrying CompanyInfoResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_CompanyInfoResponse extends BaseResponse<CompanyInfoResponse> {
}
