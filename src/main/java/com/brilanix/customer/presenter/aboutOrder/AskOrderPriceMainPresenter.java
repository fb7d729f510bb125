/*
 * Fetches the data the ask-price screen needs: the city list, a scattered-load price, a car-load
 * price and a suggested vehicle model. Call init first, because every request method calls
 * iView.showProgress before its try block and would throw without a view. Each method sends one
 * request through the network helper on the shared mAppContext. It then passes the payload to a
 * success callback, or the server message to an error callback. Progress is shown before the call
 * and hidden after it, whether the response succeeded, failed or threw inside the try.
 */
package com.brilanix.customer.presenter.aboutOrder;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutOrder.ApiInfoRequest;
import com.brilanix.customer.model.request.aboutOrder.GetCarLoadOrderPriceRequest;
import com.brilanix.customer.model.request.aboutOrder.GetScatteredLoadOrderPriceRequest;
import com.brilanix.customer.model.request.aboutOrder.GetSuggestVehicleModelRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutOrder.CityInfoResponse;
import com.brilanix.customer.model.response.aboutOrder.GetCarLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.GetScatteredLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.GetSuggestVehicleModelResponse;
import com.brilanix.customer.views.iviews.aboutOrder.IAskOrderPriceMainView;
import com.rennetix.library.core.common.util.LogUtils;

import java.util.Collection;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class AskOrderPriceMainPresenter
{
    public static final String TAG = "AskOrderPriceMainPresenter";
    @App
    AppContext mAppContext;
    
    /**
     * All four request methods share this view, and it is the only way their results reach the
     * caller, since each method returns void.
     */
    IAskOrderPriceMainView iView;
    
    public void init(IAskOrderPriceMainView iView)
    {
        this.iView = iView;
    }
    
    @Background
    public void getCityInfo()
    {
        iView.showProgress();
        try
        {
            // getCityInfo takes no input and sends a fresh ApiInfoRequest on every call.
            BaseResponse<Collection<CityInfoResponse>> resp = mAppContext
                    .getmNetResponse()
                    .getCityInfo(new ApiInfoRequest());
            // getIsSuccess picks the branch: on success the city collection goes to
            // onReturnCityInfo, otherwise only the server message reaches setError.
            if (resp.getIsSuccess())
            {
                iView.onReturnCityInfo(resp.getData());
            }
            else
            {
                iView.setError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            // An exception is only logged here and the view gets no error callback, but
            // hideProgress below still runs, so the progress indicator is cleared.
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iView.hideProgress();
        
    }
    
    @Background
    public void getScatteredLoadOrderPrice(GetScatteredLoadOrderPriceRequest
            request)
    {
        iView.showProgress();
        try
        {
            BaseResponse<GetScatteredLoadOrderPriceResponse> resp = mAppContext
                    .getmNetResponse()
                    .getScatteredLoadOrderPrice(request);
            if (resp.getIsSuccess())
            {
                iView.onReturnGetScatteredLoadOrderPrice(resp.getData());
            }
            else
            {
                // A failed scattered-load price goes to its own error callback instead of
                // setError, so the view can tell this failure apart from the others.
                iView.onReturnGetScatteredLoadOrderPriceError(resp
                        .getMessage());
            }
        }
        catch (Exception e)
        {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iView.hideProgress();
    }
    
    @Background
    public void getCarLoadOrderPrice(GetCarLoadOrderPriceRequest request)
    {
        iView.showProgress();
        try
        {
            BaseResponse<GetCarLoadOrderPriceResponse> resp = mAppContext
                    .getmNetResponse()
                    .getCarLoadOrderPrice(request);
            if (resp.getIsSuccess())
            {
                iView.onReturnGetCarLoadOrderPrice(resp.getData());
            }
            else
            {
                // A car-load price failure also has its own callback,
                // onReturnGerCarLoadOrderPriceError, rather than the generic setError.
                iView.onReturnGerCarLoadOrderPriceError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iView.hideProgress();
    }
    
    @Background
    public void getSuggestVehicleModel(GetSuggestVehicleModelRequest request)
    {
        iView.showProgress();
        try
        {
            BaseResponse<GetSuggestVehicleModelResponse> resp = mAppContext
                    .getmNetResponse()
                    .getSuggestVehicleModel(request);
            if (resp.getIsSuccess())
            {
                iView.onReturnGetSuggestVehicleModel(resp.getData());
            }
            else
            {
                // Suggested-model failures fall back to the generic setError path, as the city
                // list does.
                iView.setError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iView.hideProgress();
    }
}
