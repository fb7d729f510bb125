package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderPayTimeResponse;

/**
 * The concrete class token for a reply carrying MyScatteredOrderPayTimeResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_MyScatteredOrderPayTimeResponse extends BaseResponse<MyScatteredOrderPayTimeResponse> {
}
