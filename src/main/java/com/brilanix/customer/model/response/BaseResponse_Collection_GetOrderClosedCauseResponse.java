package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.GetOrderClosedCauseResponse;
import java.util.Collection;

/**
 * The concrete class token for a reply carrying Collection<GetOrderClosedCauseResponse> (the REST client cannot name a generic type).
 */
public class BaseResponse_Collection_GetOrderClosedCauseResponse extends BaseResponse<Collection<GetOrderClosedCauseResponse>> {
}
