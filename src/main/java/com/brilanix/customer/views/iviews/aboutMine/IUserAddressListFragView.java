/*
 * Callback for the address list fragment, delivering the UserAddressResponse collection along with
 * countAmount and count as strings.
 */
package com.brilanix.customer.views.iviews.aboutMine;

import com.brilanix.customer.model.response.aboutMine.UserAddressResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

import java.util.Collection;

public interface IUserAddressListFragView extends IBaseView {

    void onReturnUserAddressList(Collection<UserAddressResponse> tCollection, String countAmount, String count);
}
