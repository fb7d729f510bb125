/*
 * One callback hands the destination-side city screen the collection of available city records.
 */
package com.brilanix.customer.views.iviews.aboutOrder;

import com.brilanix.customer.model.response.aboutOrder.CityInfoResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

import java.util.Collection;

public interface ICarLoadSendToView extends IBaseView {
    void onReturnCityInfo(Collection<CityInfoResponse> response);
}
