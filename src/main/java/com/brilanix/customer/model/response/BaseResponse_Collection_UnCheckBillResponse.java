package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.UnCheckBillResponse;
import java.util.Collection;

/**
 * The concrete class token for a reply carrying Collection<UnCheckBillResponse> (the REST client cannot name a generic type).
 */
public class BaseResponse_Collection_UnCheckBillResponse extends BaseResponse<Collection<UnCheckBillResponse>> {
}
