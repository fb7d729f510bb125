package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.GetCarLoadOrderPriceResponse;

/**
 * The concrete class token for a reply carrying GetCarLoadOrderPriceResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_GetCarLoadOrderPriceResponse extends BaseResponse<GetCarLoadOrderPriceResponse> {
}
