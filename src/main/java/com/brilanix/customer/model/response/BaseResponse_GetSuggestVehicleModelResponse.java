package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.GetSuggestVehicleModelResponse;

/**
 * The concrete class token for a reply carrying GetSuggestVehicleModelResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_GetSuggestVehicleModelResponse extends BaseResponse<GetSuggestVehicleModelResponse> {
}
