/*
 * Queries the customer's car orders and scattered orders and passes each list to an IMyOrderView
 * with the server's maximum page and total count. Both lists take the same MyOrderSearchRequest
 * and report failures through the same setError and progress methods. Because of that, the view
 * cannot tell from setError which list failed. init must provide the view first.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.MyCarOrderSearchResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderSearchResponse;
import com.brilanix.customer.views.iviews.aboutMine.IMyOrderView;
import com.rennetix.library.core.common.util.LogUtils;

import java.util.Collection;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class MyOrderPresenter {
	
	@App
	AppContext mAppContext;
	IMyOrderView iView;
	
	public static final String TAG = "MyOrderPresenter";
	
	public MyOrderPresenter() {
	}

	public void init(IMyOrderView iView) {
		this.iView = iView;
	}
	
	/*查询我的整车订单*/
	@Background
	public void getMyCarOrderList(MyOrderSearchRequest request) {
		iView.showProgress();
		try {
			 BaseResponse<Collection<MyCarOrderSearchResponse>> mBaseTesponse =  mAppContext.getmNetResponse().getMyCarOrderList(request);
			 if (mBaseTesponse.getIsSuccess()) {
				// Data, max page and max count come from the same response. On failure, neither
				// list callback is called.
				iView.onReturnMyCarOrderList(mBaseTesponse.getData(), mBaseTesponse.getDataMaxPage(), mBaseTesponse.getDataMaxCount());
			}else {
				iView.setError(mBaseTesponse.getMessage());
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iView.hideProgress();
	}
	
	/*查询我的零散车*/
	@Background
	public void getMyScatteredOrderList(MyOrderSearchRequest request) {
		iView.showProgress();
		try {
			BaseResponse<Collection<MyScatteredOrderSearchResponse>> mBaseTesponse =  mAppContext.getmNetResponse().getMyScatteredOrderList(request);
			 if (mBaseTesponse.getIsSuccess()) {
				iView.onReturnMyScatteredOrderList(mBaseTesponse.getData(), mBaseTesponse.getDataMaxPage(), mBaseTesponse.getDataMaxCount());
			}else {
				iView.setError(mBaseTesponse.getMessage());
			}
		} catch (Exception e) {
			// Exceptions are only logged. The view gets hideProgress but no list and no error.
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iView.hideProgress();
	}

}
