package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.SendCarLoadOrderResponse;

/**
 * The concrete class token for a reply carrying SendCarLoadOrderResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_SendCarLoadOrderResponse extends BaseResponse<SendCarLoadOrderResponse> {
}
