/*
 * Sends a UserAddressAddEditParameter to apiStores.userAddressEdit for a UserAddressAddEditView.
 * The single method shows loading and subscribes. It then reports either userAddressEditSuccess or
 * userAddressHandleFail, leaving hideLoading to onCompleted.
 */
package com.brilanix.customer.mvp.useraddress;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.UserAddressAddEditParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class UserAddressAddEditPresenter extends BasePresenter<UserAddressAddEditView> {

    public UserAddressAddEditPresenter(UserAddressAddEditView view) {
        attachView(view);
    }

    public void userAddressEdit(UserAddressAddEditParameter mParameter) {
        mvpView.showLoading();
        addSubscription(apiStores.userAddressEdit(mParameter), new SubscriberCallBack<>(new ApiCallback0<UserAddressAddEditModel>() {
            @Override
            public void onSuccess(UserAddressAddEditModel model) {
                if (model.isIsSuccess()) {
                    // The submitted parameter object is handed back with the reply, so the view
                    // can read what it sent without keeping it separately.
                    mvpView.userAddressEditSuccess(mParameter, model);
                } else {
                    mvpView.userAddressHandleFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.userAddressHandleFail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
