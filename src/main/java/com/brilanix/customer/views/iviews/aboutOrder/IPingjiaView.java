/*
 * Two callbacks feed this screen, each with a whole response object: the driver details fetched by
 * order number, and the GetIsDiscusedResponse result.
 */
package com.brilanix.customer.views.iviews.aboutOrder;

import com.brilanix.customer.model.response.aboutOrder.GetDriverInfoByOrderNoResponse;
import com.brilanix.customer.model.response.aboutOrder.GetIsDiscusedResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

public interface IPingjiaView extends IBaseView {
    void onReturnDriverInfo(GetDriverInfoByOrderNoResponse response);
    void onReturnDiscusedInfo(GetIsDiscusedResponse response);

}
