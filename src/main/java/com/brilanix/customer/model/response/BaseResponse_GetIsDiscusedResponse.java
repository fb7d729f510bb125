package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.GetIsDiscusedResponse;

/**
 * The concrete class token for a reply carrying GetIsDiscusedResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_GetIsDiscusedResponse extends BaseResponse<GetIsDiscusedResponse> {
}
