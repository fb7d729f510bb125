/*
 * Payment view callbacks: one gives a pay time in minutes, and the other a
 * GetVirUserAmountResponse.
 */
package com.brilanix.customer.views.iviews.aboutMine;

import com.brilanix.customer.model.response.aboutOrder.GetVirUserAmountResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

public interface IOrderPayMainView extends IBaseView {
    void onReturnPayTime(int minutes);

    void onReturnVirUserAmount(GetVirUserAmountResponse vir);
}
