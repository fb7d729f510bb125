/*
 * Backs the sender-address screen with two requests: loading the city list and saving a new user
 * address. init supplies the view that both methods report to, and it must come before either
 * method. Results flow from mAppContext's network helper to the view's success or error callback,
 * with progress shown around each call.
 */
package com.brilanix.customer.presenter.aboutOrder;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.AddUserAddressRequest;
import com.brilanix.customer.model.request.aboutOrder.ApiInfoRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutOrder.CityInfoResponse;
import com.brilanix.customer.views.iviews.aboutOrder.ICarLoadSendFromView;
import com.rennetix.library.core.common.util.LogUtils;

import java.util.Collection;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class CarLoadSendFromPresenter
{
    public static final String TAG = "CarLoadSendFromPresenter";
    ICarLoadSendFromView iCarLoadSendFromView;
    
    @App
    AppContext mAppContext;
    
    public void init(ICarLoadSendFromView view)
    {
        iCarLoadSendFromView = view;
    }
    
    @Background
    public void getCityInfo()
    {
        iCarLoadSendFromView.showProgress();
        try
        {
            // A failure response sends its message to setError, but an exception during the city
            // fetch is only logged.
            BaseResponse<Collection<CityInfoResponse>> resp = mAppContext
                    .getmNetResponse()
                    .getCityInfo(new ApiInfoRequest());
            if (resp.getIsSuccess())
            {
                iCarLoadSendFromView.onReturnCityInfo(resp.getData());
            }
            else
            {
                iCarLoadSendFromView.setError(resp.getMessage());
            }
        }
        catch (Exception e)
        {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iCarLoadSendFromView.hideProgress();
    }

	@Background
	public void addUserAddress(AddUserAddressRequest request) {
		iCarLoadSendFromView.showProgress();
		try {
			BaseResponse<Void> resp = mAppContext.getmNetResponse()
					.addUserAddress(request);
			// The save returns no payload (BaseResponse<Void>), so success is signalled only by
			// netNoticeSuccess with the argument 0.
			if (resp.getIsSuccess()) {
				iCarLoadSendFromView
						.netNoticeSuccess(0);
			} else {
				iCarLoadSendFromView.setError(resp.getMessage());
			}
		} catch (Exception e) {
			// Exceptions are logged and reported to the view, so a failed save shows an error
			// message.
			LogUtils.e(TAG, Log.getStackTraceString(e));
			iCarLoadSendFromView.setError(e.toString());
		}
		iCarLoadSendFromView.hideProgress();
	}
}
