/*
 * Sends four kinds of order request (order time info for a goods type, an order price, order
 * submission and a default address) through the app's network client and forwards each result to
 * the view. Every method runs on a background thread, brackets its work with showProgress and
 * hideProgress, and sends the view either the response data or the server's message. The view must
 * be set through init before any request method runs.
 */
package com.brilanix.customer.presenter.aboutOrder;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutOrder.GetDefaultAddressRequest;
import com.brilanix.customer.model.request.aboutOrder.GetOrderTimeRequest;
import com.brilanix.customer.model.request.aboutOrder.GetScatteredLoadOrderPriceRequest;
import com.brilanix.customer.model.request.aboutOrder.SendScatteredLoadOrderRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutOrder.GetDefaultAddressResponse;
import com.brilanix.customer.model.response.aboutOrder.GetOrderTimeInfoResponse;
import com.brilanix.customer.model.response.aboutOrder.GetScatteredLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.SendScatteredLoadOrderResponse;
import com.brilanix.customer.views.iviews.aboutOrder.IScatteredLoadMainView;
import com.rennetix.library.core.common.util.LogUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class ScatteredLoadMainPresenter {


    public static final String TAG = "ScatteredLoadMainPresenter";

    @App
    AppContext mAppContext;

    /**
     * Every request method dereferences this before its try block, so calling a request method
     * before init throws a NullPointerException that escapes the method.
     */
    IScatteredLoadMainView iView;

    public void init(IScatteredLoadMainView iView) {
        this.iView = iView;
    }

    /**
     * The pattern is shared by all four methods: a blocking call, then a success callback with the
     * data or setError with the server message. hideProgress still runs after a failure because
     * the catch block swallows the exception.
     */
    @Background
    public void getOrderTimeInfo(String goodsType) {
        iView.showProgress();
        try {
            // Only this method builds its own request, from the goods type; the others take a
            // request object the caller has built.
            BaseResponse<GetOrderTimeInfoResponse> res = mAppContext.getmNetResponse().getOrderTimeInfo(new GetOrderTimeRequest(goodsType));

            if (res.getIsSuccess()) {
                iView.onReturnGetOrderTimeInfo(res.getData());
            } else {
                iView.setError(res.getMessage());
            }
        } catch (Exception e) {
            // A network failure or a null response is only logged here, so the view gets
            // hideProgress but no error message.
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iView.hideProgress();
    }

    @Background
    public void getScatteredLoadOrderPrice(GetScatteredLoadOrderPriceRequest request) {
        iView.showProgress();
        try {
            BaseResponse<GetScatteredLoadOrderPriceResponse> res = mAppContext.getmNetResponse().getScatteredLoadOrderPrice(request);

            if (res.getIsSuccess()) {
                iView.onReturnGetScatteredLoadOrderPrice(res.getData());
            } else {
                iView.setError(res.getMessage());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iView.hideProgress();
    }

    /**
     * On success only the order number from the response data is passed on; a successful response
     * with null data ends in the catch block, which logs it and reports it through setError.
     */
    @Background
    public void sendScatteredLoadOrder(SendScatteredLoadOrderRequest request) {
        iView.showProgress();
        try {
            BaseResponse<SendScatteredLoadOrderResponse> res = mAppContext.getmNetResponse().sendScatteredLoadOrder(request);

            if (res.getIsSuccess()) {
                iView.onReturnSendScatteredLoadOrder(res.getData().getsNo());
            } else {
                iView.setError(res.getMessage());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            // Only this method also shows the exception text to the view; the other three only log
            // it.
            iView.setError(e.toString());
        }
        iView.hideProgress();
    }

    @Background
    public void getDefaultAddress(GetDefaultAddressRequest request) {
        iView.showProgress();
        try {
            BaseResponse<GetDefaultAddressResponse> res = mAppContext.getmNetResponse().getDefaultAddress(request);

            if (res.getIsSuccess()) {
                // The address data is forwarded unchanged, so a successful response without data
                // hands null to the view.
                iView.onReturnUserAddress(res.getData());
            } else {
                iView.setError(res.getMessage());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iView.hideProgress();
    }
}
