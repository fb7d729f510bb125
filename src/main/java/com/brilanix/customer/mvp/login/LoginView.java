/*
 * Login callbacks: a success model or failure message, plus loading toggles.
 */
package com.brilanix.customer.mvp.login;

public interface LoginView {
    void userLoginSuccess(LoginModel model);
    void userLoginFail(String msg);

    void showLoading();

    void hideLoading();
}
