package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.MyCarOrderDetailResponse;

/**
 * The concrete class token for a reply carrying MyCarOrderDetailResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_MyCarOrderDetailResponse extends BaseResponse<MyCarOrderDetailResponse> {
}
