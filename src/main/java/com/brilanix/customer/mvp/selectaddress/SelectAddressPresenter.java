/*
 * Loads a SelectAddressModel for a SelectAddressView. getSelectAddress shows loading, sends a
 * SelectAddressParameter to apiStores.getSelectAddress through addSubscription, and reports the
 * outcome as selectAddressSuccess or selectAddressFail.
 */
package com.brilanix.customer.mvp.selectaddress;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.SelectAddressParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class SelectAddressPresenter extends BasePresenter<SelectAddressView> {

    public SelectAddressPresenter(SelectAddressView view) {
        attachView(view);
    }

    public void getSelectAddress(SelectAddressParameter mParameter) {
        mvpView.showLoading();
        addSubscription(apiStores.getSelectAddress(mParameter), new SubscriberCallBack<>(new ApiCallback0<SelectAddressModel>() {
            @Override
            public void onSuccess(SelectAddressModel model) {
                // The success flag inside the model decides the branch, so a reply received
                // without error can still end in selectAddressFail with the server's message. A
                // failure reported through onFailure ends there too, without its code.
                if (model.isIsSuccess()) {
                    mvpView.selectAddressSuccess(model);
                } else {
                    mvpView.selectAddressFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.selectAddressFail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
