package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.MyCarOrderSearchResponse;
import java.util.Collection;

/**
 * The concrete class token for a reply carrying Collection<MyCarOrderSearchResponse> (the REST client cannot name a generic type).
 */
public class BaseResponse_Collection_MyCarOrderSearchResponse extends BaseResponse<Collection<MyCarOrderSearchResponse>> {
}
