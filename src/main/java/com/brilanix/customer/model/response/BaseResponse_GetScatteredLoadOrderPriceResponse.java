package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.GetScatteredLoadOrderPriceResponse;

/**
 * The concrete class token for a reply carrying GetScatteredLoadOrderPriceResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_GetScatteredLoadOrderPriceResponse extends BaseResponse<GetScatteredLoadOrderPriceResponse> {
}
