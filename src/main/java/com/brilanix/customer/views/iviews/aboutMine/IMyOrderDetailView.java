/*
 * Callbacks for the order detail view. One delivers a car order's detail, one a scattered order's
 * detail, and one the driver information looked up by order number. Each passes a single response
 * object.
 */
package com.brilanix.customer.views.iviews.aboutMine;

import com.brilanix.customer.model.response.aboutMine.MyCarOrderDetailResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderDetailResponse;
import com.brilanix.customer.model.response.aboutOrder.GetDriverInfoByOrderNoResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

public interface IMyOrderDetailView extends IBaseView {

    void onReturnCarOrderDetailInfo(MyCarOrderDetailResponse carOrderDetailResponse);

    void onReturnScatteredOrderDetailInfo(MyScatteredOrderDetailResponse scatteredOrderDetailResponse);

    void onReturnGetDriverInfoByOrderNo(GetDriverInfoByOrderNoResponse response);
}
