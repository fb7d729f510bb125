/*
 * Handles the order rating screen: it checks whether an order has been rated, loads the driver for
 * an order, and submits a rating. The first two methods both take a GetIsDiscusedRequest, so one
 * request object can serve both lookups. init must set iView before any call. Each method sends
 * one request through mAppContext's network helper and passes the data or the server message to
 * the view, with progress shown around the call.
 */
package com.brilanix.customer.presenter.aboutOrder;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutOrder.DiscussRequest;
import com.brilanix.customer.model.request.aboutOrder.GetIsDiscusedRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutOrder.GetDriverInfoByOrderNoResponse;
import com.brilanix.customer.model.response.aboutOrder.GetIsDiscusedResponse;
import com.brilanix.customer.views.iviews.aboutOrder.IPingjiaView;
import com.rennetix.library.core.common.util.LogUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class PingjiaPresenter
{
    public static final String TAG = "PingjiaPresenter";
    
    @App
    AppContext mAppContext;
    IPingjiaView iView;

    public void init(IPingjiaView iView)
    {
        this.iView = iView;
    }
    
    @Background
    public void getDiscusedInfo(GetIsDiscusedRequest request)
    {
        iView.showProgress();
        try
        {
            // The helper's getDiscussOrder is the lookup; discussOrder further down is the call
            // that submits.
            BaseResponse<GetIsDiscusedResponse> resp = mAppContext
                    .getmNetResponse()
                    .getDiscussOrder(request);
            if (resp.getIsSuccess())
            {
                iView.onReturnDiscusedInfo(resp.getData());
            }
            else
            {
                iView.setError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iView.hideProgress();
    }
    
    @Background
    public void getDriverInfo(GetIsDiscusedRequest request)
    {
        iView.showProgress();
        try
        {
            // Driver details are fetched by order through getDriverInfoByorderNo, using the same
            // request type as the rating check.
            BaseResponse<GetDriverInfoByOrderNoResponse> resp = mAppContext
                    .getmNetResponse()
                    .getDriverInfoByorderNo(request);
            if (resp.getIsSuccess())
            {
                iView.onReturnDriverInfo(resp.getData());
            }
            else
            {
                iView.setError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            // Exceptions in both lookups are only logged, so the view gets no error.
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iView.hideProgress();
    }
    
    @Background
    public void discussOrder(DiscussRequest request)
    {
        iView.showProgress();
        try
        {
            BaseResponse<Void> resp = mAppContext.getmNetResponse().discussOrder(
                    request);
            if (resp.getIsSuccess())
            {
                // The submit returns no payload, so success is reported only as netNoticeSuccess
                // with the argument 0.
                iView.netNoticeSuccess(0);
            }
            else
            {
                iView.setError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            // Exceptions are logged and reported to the view, so a failed submission shows an error.
            LogUtils.e(TAG, Log.getStackTraceString(e));
            // getMessage returns null for an exception built without a message, and in that case
            // setError receives null.
            iView.setError(e.getMessage());
        }
        iView.hideProgress();
    }
}
