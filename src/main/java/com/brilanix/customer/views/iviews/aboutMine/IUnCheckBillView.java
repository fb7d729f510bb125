/*
 * Delivers a collection of UnCheckBillResponse items together with countAmount and count, both as
 * strings.
 */
package com.brilanix.customer.views.iviews.aboutMine;

import com.brilanix.customer.model.response.aboutMine.UnCheckBillResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

import java.util.Collection;

public interface IUnCheckBillView extends IBaseView {

    void onReturnUnCheckBillList(Collection<UnCheckBillResponse> data, String countAmount, String count);
}
