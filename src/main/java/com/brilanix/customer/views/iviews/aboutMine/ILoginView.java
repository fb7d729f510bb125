/*
 * Login view callback that receives the LoginResponse carrying the user's information.
 */
package com.brilanix.customer.views.iviews.aboutMine;

import com.brilanix.customer.model.response.aboutMine.LoginResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

public interface ILoginView extends IBaseView {

    void onReturnUserInfo(LoginResponse loginResponse);
}
