/*
 * Callbacks through which the order-price screen receives results: the city list, a suggested
 * vehicle model, and the price answers for whole-vehicle and scattered loads. Each price request
 * has a success callback that carries the response object and an error callback that carries a
 * message string.
 */
package com.brilanix.customer.views.iviews.aboutOrder;

import com.brilanix.customer.model.response.aboutOrder.CityInfoResponse;
import com.brilanix.customer.model.response.aboutOrder.GetCarLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.GetScatteredLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.GetSuggestVehicleModelResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

import java.util.Collection;

public interface IAskOrderPriceMainView extends IBaseView {

    void onReturnCityInfo(Collection<CityInfoResponse> response);

    void onReturnGetSuggestVehicleModel(GetSuggestVehicleModelResponse response);

    void onReturnGetCarLoadOrderPrice(GetCarLoadOrderPriceResponse response);

    void onReturnGerCarLoadOrderPriceError(String error);

    void onReturnGetScatteredLoadOrderPriceError(String error);

    void onReturnGetScatteredLoadOrderPrice(GetScatteredLoadOrderPriceResponse response);
}
