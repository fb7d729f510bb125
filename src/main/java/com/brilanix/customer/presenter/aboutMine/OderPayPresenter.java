/*
 * Fetches the remaining payment time for a scattered order and the user's wallet balance,
 * returning each to an IOrderPayMainView. getPayTime passes on only the minutes from its response.
 * Unlike getVirUserAmount, it also sends the text of any caught exception to setError. Both
 * methods bracket the call with showProgress and hideProgress, and init must supply the view
 * before either runs.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.BasicStrRequest;
import com.brilanix.customer.model.request.aboutOrder.GetPayOvertimeRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderPayTimeResponse;
import com.brilanix.customer.model.response.aboutOrder.GetVirUserAmountResponse;
import com.brilanix.customer.views.iviews.aboutMine.IOrderPayMainView;
import com.rennetix.library.core.common.util.LogUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class OderPayPresenter {
	
	@App
	AppContext mAppContext;
	IOrderPayMainView iView;
	
	public static final String TAG = "OderPayPresenter";
	
	public OderPayPresenter() {
	}

	public void init(IOrderPayMainView iView) {
		this.iView = iView;
	}
	
	/*支付倒计时*/
	@Background
	public void getPayTime(GetPayOvertimeRequest request) {
		
		iView.showProgress();
		try {
			BaseResponse<MyScatteredOrderPayTimeResponse> resp = mAppContext.getmNetResponse().getMyScatteredOrderPayTime(request);
			if (resp.getIsSuccess()) {
				// Only the minutes value is passed to the view; a null data object here throws and
				// is reported as an error.
				iView.onReturnPayTime(resp.getData().getMin());
			}else {
				iView.setError(resp.getMessage());
			}
			
		} catch (Exception e) {
			// A caught exception is logged and reported to the view as an error.
			LogUtils.e(TAG, Log.getStackTraceString(e));
			// e.getMessage() can be null, in which case setError receives null.
			iView.setError(e.getMessage());
		}
		iView.hideProgress();
	}
	
	
	/*查询钱包余额*/
	@Background
	public void getVirUserAmount(BasicStrRequest request) {
		iView.showProgress();
		try {
			BaseResponse<GetVirUserAmountResponse> resp = mAppContext.getmNetResponse().getVirUserAmount(request);
			if (resp.getIsSuccess()) {
				// The balance data object is passed to the view as returned.
				iView.onReturnVirUserAmount(resp.getData());
			}else {
				iView.setError(resp.getMessage());
			}
			
		} catch (Exception e) {
			// Here the exception is only logged, and the view receives no error.
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iView.hideProgress();
	}
	
}
