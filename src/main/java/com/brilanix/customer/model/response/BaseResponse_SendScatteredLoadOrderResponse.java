package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.SendScatteredLoadOrderResponse;

/**
 * The concrete class token for a reply carrying SendScatteredLoadOrderResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_SendScatteredLoadOrderResponse extends BaseResponse<SendScatteredLoadOrderResponse> {
}
