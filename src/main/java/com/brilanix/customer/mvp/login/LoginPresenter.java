/*
 * Sends a login request through apiStores.userLogin and reports the outcome to the attached
 * LoginView. Loading is shown before the call and hidden only in onCompleted. A response counts as
 * a successful login only when isIsSuccess is true. Otherwise its message, or a transport
 * failure's msg, goes to userLoginFail.
 */
package com.brilanix.customer.mvp.login;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.LoginParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView mvpView) {
        super();
        attachView(mvpView);
    }

    public void login(LoginParameter parameter) {
        mvpView.showLoading();
        addSubscription(apiStores.userLogin(parameter), new SubscriberCallBack<>(new ApiCallback0<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                if (model.isIsSuccess()) {
                    mvpView.userLoginSuccess(model);
                } else {
                    mvpView.userLoginFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is dropped, so the view cannot tell transport errors from
                // server refusals.
                mvpView.userLoginFail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
