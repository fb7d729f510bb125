/*
 * Drives the car-load order screen: it loads order times, car types, the car-load price and the
 * default address, and submits the order. init stores the view that every method reports to, so it
 * must run before any request. Each method shows progress, calls one endpoint on mAppContext's
 * network helper, and passes either the data or the server message to the view. It then hides
 * progress. Only SendCarLoadOrder also reports exceptions to the view; the other methods log them
 * and give the view no error callback.
 */
package com.brilanix.customer.presenter.aboutOrder;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutOrder.ApiInfoRequest;
import com.brilanix.customer.model.request.aboutOrder.GetCarLoadOrderPriceRequest;
import com.brilanix.customer.model.request.aboutOrder.GetDefaultAddressRequest;
import com.brilanix.customer.model.request.aboutOrder.GetOrderTimeRequest;
import com.brilanix.customer.model.request.aboutOrder.SendCarLoadOrderRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutOrder.GetCarLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.GetCarTypeResponse;
import com.brilanix.customer.model.response.aboutOrder.GetDefaultAddressResponse;
import com.brilanix.customer.model.response.aboutOrder.GetOrderTimeInfoResponse;
import com.brilanix.customer.model.response.aboutOrder.SendCarLoadOrderResponse;
import com.brilanix.customer.views.iviews.aboutOrder.ICarLoadMainView;
import com.rennetix.library.core.common.util.LogUtils;

import java.util.Collection;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class CarLoadMainPresenter
{
    public static final String TAG = "CarLoadMainPresenter";
    
    @App
    AppContext mAppContext;
    /**
     * Set only by init and read by all five request methods; calling any of them before init fails
     * at showProgress.
     */
    ICarLoadMainView iCarLoadMainView;
    
    public void init(ICarLoadMainView iCarLoadMainView)
    {
        this.iCarLoadMainView = iCarLoadMainView;
    }
    
    @Background
    public void getOrderTimeInfo(String orderType)
    {
        iCarLoadMainView.showProgress();
        try
        {
            // The caller passes just the order type string, and it is wrapped here in a new
            // GetOrderTimeRequest.
            BaseResponse<GetOrderTimeInfoResponse> resp = mAppContext
                    .getmNetResponse()
                    .getOrderTimeInfo(new GetOrderTimeRequest(orderType));
            if (resp.getIsSuccess())
            {
                iCarLoadMainView.onReturnGetOrderTimeInfo(resp.getData());
            }
            else
            {
                iCarLoadMainView.setError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iCarLoadMainView.hideProgress();
    }
    
    @Background
    public void getCarType()
    {
        iCarLoadMainView.showProgress();
        try
        {
            // Car types arrive as a collection built from a fresh ApiInfoRequest and reach
            // onReturnCarType unchanged.
            BaseResponse<Collection<GetCarTypeResponse>> resp = mAppContext
                    .getmNetResponse()
                    .getCarType(new ApiInfoRequest());
            if (resp.getIsSuccess())
            {
                iCarLoadMainView.onReturnCarType(resp.getData());
            }
            else
            {
                iCarLoadMainView.setError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iCarLoadMainView.hideProgress();
    }
    
    @Background
    public void getCarLoadOrderPrice(GetCarLoadOrderPriceRequest request)
    {
        iCarLoadMainView.showProgress();
        try
        {
            BaseResponse<GetCarLoadOrderPriceResponse> resp = mAppContext
                    .getmNetResponse()
                    .getCarLoadOrderPrice(request);
            if (resp.getIsSuccess())
            {
                iCarLoadMainView.onReturnGetCarLoadOrderPrice(resp.getData());
            }
            else
            {
                // In this presenter a failed car-load price goes to the generic setError, not to a
                // dedicated error callback.
                iCarLoadMainView.setError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iCarLoadMainView.hideProgress();
    }
    
    @Background
    public void SendCarLoadOrder(SendCarLoadOrderRequest request)
    {
        iCarLoadMainView.showProgress();
        try
        {
            BaseResponse<SendCarLoadOrderResponse> resp = mAppContext
                    .getmNetResponse()
                    .sendCarLoadOrder(request);
            if (resp.getIsSuccess())
            {
                // Only the number from getsNo reaches the view; if getData returns null on
                // success, the exception is caught, logged and reported through setError.
                iCarLoadMainView.onReturnSendCarLoadOrder(resp.getData()
                        .getsNo());
            }
            else
            {
                iCarLoadMainView.setError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            // e.toString gives the exception class name followed by any message, so setError gets
            // non-null text even for an exception built without a message.
            iCarLoadMainView.setError(e.toString());
        }
        // hideProgress follows setError, so after a failure the error is reported before the
        // progress indicator is cleared.
        iCarLoadMainView.hideProgress();
    }

	@Background
	public void getDefaultAddress(GetDefaultAddressRequest request) {
		iCarLoadMainView.showProgress();
		try {
			// The caller's request passes through unchanged, and a successful payload goes to
			// onReturnUserAddress.
			BaseResponse<GetDefaultAddressResponse> resp = mAppContext
					.getmNetResponse().getDefaultAddress(request);
			if (resp.getIsSuccess()) {
				iCarLoadMainView.onReturnUserAddress(resp.getData());
			} else {
				iCarLoadMainView.setError(resp.getMessage());
			}
		} catch (Exception e) {
			// Exceptions are only logged here, as in the other lookups, and the view receives no
			// error.
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iCarLoadMainView.hideProgress();
	}
}
