/*
 * Fetches user info through apiStores and routes the outcome to the attached UserInfoView. The
 * constructor attaches the view before getUserInfo can run, because every callback writes to
 * mvpView.
 */
package com.brilanix.customer.mvp.userinfo;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.BasicStrParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class UserInfoPresenter extends BasePresenter<UserInfoView>{

    public UserInfoPresenter(UserInfoView mvpView) {
        attachView(mvpView);
    }

    public void getUserInfo(BasicStrParameter parameter){
        addSubscription(apiStores.getUserInfo(parameter),new SubscriberCallBack<>(new ApiCallback0<UserInfoModel>(){
            @Override
            public void onSuccess(UserInfoModel model) {
                // A reply that arrives but reports failure goes to getUserInfoFail with the
                // server's message, the same view call used for errors from onFailure.
                if (model.isIsSuccess()){
                    mvpView.getUserInfoSuccess(model);
                }else {
                    mvpView.getUserInfoFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getUserInfoFail(msg);
            }

            @Override
            public void onCompleted() {
                // The loading indicator is hidden here on completion; this method never calls
                // showLoading itself.
                mvpView.hideLoading();
            }
        }));
    }
}
