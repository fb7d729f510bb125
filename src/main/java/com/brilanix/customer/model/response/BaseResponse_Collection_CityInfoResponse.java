package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.CityInfoResponse;
import java.util.Collection;

/**
 * The concrete class token for a reply carrying Collection<CityInfoResponse> (the REST client cannot name a generic type).
 */
public class BaseResponse_Collection_CityInfoResponse extends BaseResponse<Collection<CityInfoResponse>> {
}
