package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.UserInfoResponse;

/**
 * The concrete class token for a reply carrying UserInfoResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_UserInfoResponse extends BaseResponse<UserInfoResponse> {
}
