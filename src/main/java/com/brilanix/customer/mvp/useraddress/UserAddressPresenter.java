/*
 * Loads a UserAddressModel for a UserAddressView through apiStores.userAddress. It reports
 * userAddressSuccess or userAddressFail, depending on the reply's success flag or an error from
 * onFailure.
 */
package com.brilanix.customer.mvp.useraddress;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.UserAddressRequest;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class UserAddressPresenter extends BasePresenter<UserAddressView> {

    public UserAddressPresenter(UserAddressView view) {
        attachView(view);
    }

    public void userAddress(UserAddressRequest mParameter) {
        // No loading indicator is shown, which matches UserAddressView: that interface declares no
        // loading methods.
        addSubscription(apiStores.userAddress(mParameter), new SubscriberCallBack<>(new ApiCallback0<UserAddressModel>() {
            @Override
            public void onSuccess(UserAddressModel model) {
                if (model.isIsSuccess()) {
                    mvpView.userAddressSuccess(model);
                } else {
                    mvpView.userAddressFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.userAddressFail(msg);
            }

            // Nothing is needed on completion because no loading state was started.
            @Override
            public void onCompleted() {
            }
        }));
    }
}
