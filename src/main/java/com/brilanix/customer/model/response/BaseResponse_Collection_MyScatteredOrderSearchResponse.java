package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderSearchResponse;
import java.util.Collection;

/**
 * The concrete class token for a reply carrying Collection<MyScatteredOrderSearchResponse> (the REST client cannot name a generic type).
 */
public class BaseResponse_Collection_MyScatteredOrderSearchResponse extends BaseResponse<Collection<MyScatteredOrderSearchResponse>> {
}
