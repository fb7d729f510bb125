/*
 * Callbacks for the scattered-load ordering screen: the default user address, the computed price,
 * order-time information, and the send result, which arrives as a plain string. Unlike the
 * car-load contract, it has no car-type callback.
 */
package com.brilanix.customer.views.iviews.aboutOrder;

import com.brilanix.customer.model.response.aboutOrder.GetDefaultAddressResponse;
import com.brilanix.customer.model.response.aboutOrder.GetOrderTimeInfoResponse;
import com.brilanix.customer.model.response.aboutOrder.GetScatteredLoadOrderPriceResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

public interface IScatteredLoadMainView extends  IBaseView {

    void onReturnUserAddress(GetDefaultAddressResponse response);

    void onReturnGetScatteredLoadOrderPrice(GetScatteredLoadOrderPriceResponse response);

    void onReturnSendScatteredLoadOrder( String response);

    void onReturnGetOrderTimeInfo(GetOrderTimeInfoResponse response);
}
