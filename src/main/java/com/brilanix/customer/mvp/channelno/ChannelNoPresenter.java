/*
 * Requests data through apiStores.channelNo for the attached view, showing the loading indicator
 * first and hiding it in onCompleted. A response whose isIsSuccess flag is true goes to
 * channelNoSuccess. A false flag sends the model's message to channelNoFail, and a transport
 * failure sends its msg there too, so the view gets one path for both.
 */
package com.brilanix.customer.mvp.channelno;

import com.brilanix.customer.mvp.other.BasePresenter;
import com.brilanix.customer.parameter.ChannelNoParameter;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class ChannelNoPresenter extends BasePresenter<ChannelNoView> {

    public ChannelNoPresenter(ChannelNoView mvpView) {
        super();
        attachView(mvpView);
    }

    /**
     * mvpView must be attached before this call, because the indicator is shown right away.
     */
    public void channelNo(ChannelNoParameter parameter) {
        mvpView.showLoading();
        addSubscription(apiStores.channelNo(parameter), new SubscriberCallBack<>(new ApiCallback0<ChannelNoModel>() {
            @Override
            public void onSuccess(ChannelNoModel model) {
                if (model.isIsSuccess()) {
                    mvpView.channelNoSuccess(model);
                } else {
                    mvpView.channelNoFail(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view; the numeric code is ignored.
                mvpView.channelNoFail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
