/*
 * A single callback that hands the view a collection of GetOrderClosedCauseResponse items.
 */
package com.brilanix.customer.views.iviews.aboutMine;

import com.brilanix.customer.model.response.aboutMine.GetOrderClosedCauseResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

import java.util.Collection;

public interface ICancelOrderView extends IBaseView {

    void onReturnOrderClosedCause(Collection<GetOrderClosedCauseResponse> listData);
}
