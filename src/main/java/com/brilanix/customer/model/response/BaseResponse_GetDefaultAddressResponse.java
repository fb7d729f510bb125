package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.GetDefaultAddressResponse;

/**
 * The concrete class token for a reply carrying GetDefaultAddressResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_GetDefaultAddressResponse extends BaseResponse<GetDefaultAddressResponse> {
}
