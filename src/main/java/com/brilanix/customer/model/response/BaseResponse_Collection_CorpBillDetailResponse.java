package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.CorpBillDetailResponse;
import java.util.Collection;

/**
 * The concrete class token for a reply carrying Collection<CorpBillDetailResponse> (the REST client cannot name a generic type).
 */
public class BaseResponse_Collection_CorpBillDetailResponse extends BaseResponse<Collection<CorpBillDetailResponse>> {
}
