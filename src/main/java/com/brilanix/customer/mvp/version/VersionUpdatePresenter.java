/*
 * Requests update information through apiStores.versionUpdate and reports the result to the
 * attached VersionUpdateView. It shows the loading indicator before the call and hides it on
 * completion.
 */
package com.brilanix.customer.mvp.version;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.IsUpdateRequest;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class VersionUpdatePresenter extends BasePresenter<VersionUpdateView> {

    public VersionUpdatePresenter(VersionUpdateView mvpView) {
        attachView(mvpView);
    }

    public void versionUpdate(IsUpdateRequest parameter){
        // The indicator is shown before the subscription is added, so it is up before any callback
        // can fire and hide it.
        mvpView.showLoading();
        addSubscription(apiStores.versionUpdate(parameter), new SubscriberCallBack<>(new ApiCallback0<VersionUpdateModel>() {
            @Override
            public void onSuccess(VersionUpdateModel model) {
                // A reply with isIsSuccess false becomes versionUpdateFail with its message, so
                // the view gets the same failure call as for network errors.
                if (model.isIsSuccess()){
                    mvpView.versionUpdateSuccess(model);
                }else {
                    mvpView.versionUpdateFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.versionUpdateFail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
