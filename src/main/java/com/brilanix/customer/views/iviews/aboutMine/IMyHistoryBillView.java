/*
 * Delivers the history bill collection together with countAmount and count, both passed as
 * strings.
 */
package com.brilanix.customer.views.iviews.aboutMine;

import com.brilanix.customer.model.response.aboutMine.MyHistoryBillResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

import java.util.Collection;

public interface IMyHistoryBillView extends IBaseView {

    void onReturnMyHistoryBillList(Collection<MyHistoryBillResponse> tCollection, String countAmount, String count);
}
