package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.GetOrderTimeInfoResponse;

/**
 * The concrete class token for a reply carrying GetOrderTimeInfoResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_GetOrderTimeInfoResponse extends BaseResponse<GetOrderTimeInfoResponse> {
}
