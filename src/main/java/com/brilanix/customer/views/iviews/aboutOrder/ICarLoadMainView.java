/*
 * Callbacks for the car-load ordering screen: the default user address, the list of car types, the
 * computed order price, order-time information and the outcome of sending the order.
 */
package com.brilanix.customer.views.iviews.aboutOrder;

import com.brilanix.customer.model.response.aboutOrder.GetCarLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.GetCarTypeResponse;
import com.brilanix.customer.model.response.aboutOrder.GetDefaultAddressResponse;
import com.brilanix.customer.model.response.aboutOrder.GetOrderTimeInfoResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

import java.util.Collection;

public interface ICarLoadMainView extends IBaseView {

    void onReturnUserAddress(GetDefaultAddressResponse response);
    void onReturnCarType( Collection<GetCarTypeResponse> response);
    void onReturnGetCarLoadOrderPrice(GetCarLoadOrderPriceResponse response);
    /**
     * The send result arrives as a plain string rather than as a response object.
     */
    void onReturnSendCarLoadOrder(String response);
    void onReturnGetOrderTimeInfo(GetOrderTimeInfoResponse response);

}
