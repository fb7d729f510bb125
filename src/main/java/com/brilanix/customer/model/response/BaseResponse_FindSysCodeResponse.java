package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.FindSysCodeResponse;

/**
 * The concrete class token for a reply carrying FindSysCodeResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_FindSysCodeResponse extends BaseResponse<FindSysCodeResponse> {
}
