/*
 * One callback delivers the user's saved addresses together with two extra strings, numbers and
 * lastTime, passed alongside the list.
 */
package com.brilanix.customer.views.iviews.aboutOrder;

import com.brilanix.customer.model.response.aboutMine.UserAddressResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

import java.util.Collection;

public interface ISelectUserAddressView extends IBaseView {

    void onReturnUserAddressList(Collection<UserAddressResponse> response, String numbers, String lastTime);

}
