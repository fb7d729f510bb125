/*
 * Callback contract the user-info presenter drives: loading toggles plus one success and one
 * failure outcome.
 */
package com.brilanix.customer.mvp.userinfo;

public interface UserInfoView {

    void showLoading();
    void hideLoading();
    /**
     * 获取用户信息成功
     */
    void getUserInfoSuccess(UserInfoModel upDateInfoModel);
    /**
     * 获取用户信息失败
     * @param msg
     */
    void getUserInfoFail( String msg);
}
