package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.MyHistoryBillResponse;
import java.util.Collection;

/**
 * The concrete class token for a reply carrying Collection<MyHistoryBillResponse> (the REST client cannot name a generic type).
 */
public class BaseResponse_Collection_MyHistoryBillResponse extends BaseResponse<Collection<MyHistoryBillResponse>> {
}
