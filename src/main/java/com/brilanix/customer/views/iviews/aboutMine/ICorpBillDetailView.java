/*
 * Two callbacks for the bill detail view. onReturnDetailOne delivers a collection of
 * CorpBillDetailResponse rows, and onReturnDetailTwo delivers a single CorpBillDetailTwoResponse.
 */
package com.brilanix.customer.views.iviews.aboutMine;

import com.brilanix.customer.model.response.aboutMine.CorpBillDetailResponse;
import com.brilanix.customer.model.response.aboutMine.CorpBillDetailTwoResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

import java.util.Collection;

public interface ICorpBillDetailView  extends IBaseView{
    void onReturnDetailOne(Collection<CorpBillDetailResponse> listData);

    void onReturnDetailTwo(CorpBillDetailTwoResponse respones);
}
