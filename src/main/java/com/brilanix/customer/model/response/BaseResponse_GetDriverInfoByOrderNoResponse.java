package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.GetDriverInfoByOrderNoResponse;

/**
 * The concrete class token for a reply carrying GetDriverInfoByOrderNoResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_GetDriverInfoByOrderNoResponse extends BaseResponse<GetDriverInfoByOrderNoResponse> {
}
