/*
 * Loads the city list for the destination-address screen. init must set the view before
 * getCityInfo runs, because that method calls showProgress outside its try block. The network
 * helper comes from the shared mAppContext. On success the city collection goes to
 * onReturnCityInfo, and a failed response sends its message to setError.
 */
package com.brilanix.customer.presenter.aboutOrder;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutOrder.ApiInfoRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutOrder.CityInfoResponse;
import com.brilanix.customer.views.iviews.aboutOrder.ICarLoadSendToView;
import com.rennetix.library.core.common.util.LogUtils;

import java.util.Collection;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class CarLoadSendToPresenter
{
    public static final String TAG = "CarLoadSendToPresenter";
    ICarLoadSendToView iCarLoadSendToView;
    
    @App
    AppContext mAppContext;
    
    public void init(ICarLoadSendToView view)
    {
        iCarLoadSendToView = view;
    }
    
    @Background
    public void getCityInfo()
    {
        iCarLoadSendToView.showProgress();
        try
        {
            BaseResponse<Collection<CityInfoResponse>> resp = mAppContext
                    .getmNetResponse()
                    .getCityInfo(new ApiInfoRequest());
            if (resp.getIsSuccess())
            {
                iCarLoadSendToView.onReturnCityInfo(resp.getData());
            }
            else
            {
                iCarLoadSendToView.setError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            // Exceptions are logged only, with no view callback, and hideProgress still runs
            // afterwards.
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iCarLoadSendToView.hideProgress();
    }
}
