package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutOrder.GetCarTypeResponse;
import java.util.Collection;

/**
 * The concrete class token for a reply carrying Collection<GetCarTypeResponse> (the REST client cannot name a generic type).
 */
public class BaseResponse_Collection_GetCarTypeResponse extends BaseResponse<Collection<GetCarTypeResponse>> {
}
