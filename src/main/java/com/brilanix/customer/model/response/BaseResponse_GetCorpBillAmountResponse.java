package com.brilanix.customer.model.response;

import com.brilanix.customer.model.response.aboutMine.GetCorpBillAmountResponse;

/**
 * The concrete class token for a reply carrying GetCorpBillAmountResponse (the REST client cannot name a generic type).
 */
public class BaseResponse_GetCorpBillAmountResponse extends BaseResponse<GetCorpBillAmountResponse> {
}
