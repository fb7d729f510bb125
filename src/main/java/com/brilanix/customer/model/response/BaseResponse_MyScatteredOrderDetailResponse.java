package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderDetailResponse;

/**
 * The concrete class token for a reply carrying MyScatteredOrderDetailResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_MyScatteredOrderDetailResponse extends BaseResponse<MyScatteredOrderDetailResponse> {
}
