/*
 * Callbacks for the order list view, one for each order kind, car and scattered. Each passes the
 * result collection plus countAmount and count as strings.
 */
package com.brilanix.customer.views.iviews.aboutMine;

import com.brilanix.customer.model.response.aboutMine.MyCarOrderSearchResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderSearchResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

import java.util.Collection;

public interface IMyOrderView extends IBaseView {
    void onReturnMyCarOrderList(Collection<MyCarOrderSearchResponse> responses, String countAmount, String count);

    void onReturnMyScatteredOrderList(Collection<MyScatteredOrderSearchResponse> response, String countAmount, String count);

}
