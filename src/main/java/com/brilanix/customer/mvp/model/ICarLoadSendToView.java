/*
 * Extends IBaseView with one callback that receives a collection of city entries.
 */
package com.brilanix.customer.mvp.model;

import com.brilanix.customer.parameter.CityInfoResponse;

import java.util.Collection;

public  interface   ICarLoadSendToView extends   IBaseView {
    void onReturnCityInfo(Collection<CityInfoResponse> info);
}
