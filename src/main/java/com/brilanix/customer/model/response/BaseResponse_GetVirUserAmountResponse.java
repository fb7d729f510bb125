package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.GetVirUserAmountResponse;

/**
 * The concrete class token for a reply carrying GetVirUserAmountResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_GetVirUserAmountResponse extends BaseResponse<GetVirUserAmountResponse> {
}
