package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.CorpBillDetailTwoResponse;

/**
 * The concrete class token for a reply carrying CorpBillDetailTwoResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_CorpBillDetailTwoResponse extends BaseResponse<CorpBillDetailTwoResponse> {
}
