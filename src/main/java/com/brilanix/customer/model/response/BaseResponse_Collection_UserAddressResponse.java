package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.UserAddressResponse;
import java.util.Collection;

/**
 * The concrete class token for a reply carrying Collection<UserAddressResponse> (the REST client cannot name a generic type).
 */
public class BaseResponse_Collection_UserAddressResponse extends BaseResponse<Collection<UserAddressResponse>> {
}
