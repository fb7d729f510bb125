/*
 * Loads the details of a car order or a scattered order, plus the driver information for an order.
 * Each result goes to an IMyOrderDetailView through its own callback. All three methods follow the
 * same shape: show progress, call the application's network client, then send the data on success
 * or the server message to setError on failure. They log any exception and finally hide progress.
 * They share one view and one progress indicator, which each call shows and hides on its own. init
 * must be called with the view before any request.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.MyCarOrderDetailRequest;
import com.brilanix.customer.model.request.aboutMine.MyScatteredOrderDetailRequest;
import com.brilanix.customer.model.request.aboutOrder.GetIsDiscusedRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.MyCarOrderDetailResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderDetailResponse;
import com.brilanix.customer.model.response.aboutOrder.GetDriverInfoByOrderNoResponse;
import com.brilanix.customer.views.iviews.aboutMine.IMyOrderDetailView;
import com.rennetix.library.core.common.util.LogUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class MyOrderDetailPresenter {
	
	@App
	AppContext mAppContext;
	/**
	 * Assigned only in init. Each method calls it before entering its try block, so an unset view
	 * makes the call fail outright.
	 */
	IMyOrderDetailView iView;
	
	public static final String TAG = "MyOrderDetailPresenter";
	
	public MyOrderDetailPresenter() {
	}

	public void init(IMyOrderDetailView myOrderDetailView) {
		iView = myOrderDetailView;
	}
	
	/*整车订单详情*/
	@Background
	public void getMyCarOrderDetail(MyCarOrderDetailRequest request){
		iView.showProgress();
		try {
			 BaseResponse<MyCarOrderDetailResponse> mBaseTesponse =  mAppContext.getmNetResponse().getMyCarOrderDetail(request);
			 if (mBaseTesponse.getIsSuccess()) {
				 iView.onReturnCarOrderDetailInfo(mBaseTesponse.getData());
			}else {
				iView.setError(mBaseTesponse.getMessage());
			}
		} catch (Exception e) {
			// Exceptions are only logged, so the view gets no error callback for them.
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iView.hideProgress();
	}
	
	/*零散订单详情*/
	@Background
	public void getMyScatteredOrderDetail(MyScatteredOrderDetailRequest request){
		iView.showProgress();
		try {
			 BaseResponse<MyScatteredOrderDetailResponse> mBaseTesponse =  mAppContext.getmNetResponse().getMyScatteredOrderDetail(request);
			 if (mBaseTesponse.getIsSuccess()) {
				 iView.onReturnScatteredOrderDetailInfo(mBaseTesponse.getData());
			}else {
				iView.setError(mBaseTesponse.getMessage());
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iView.hideProgress();
	}

	@Background
	public void getDriverInfoByorderNo(GetIsDiscusedRequest request){
		iView.showProgress();
		try {
			 BaseResponse<GetDriverInfoByOrderNoResponse> mBaseTesponse =  mAppContext.getmNetResponse().getDriverInfoByorderNo(request);
			 if (mBaseTesponse.getIsSuccess()) {
				 // The driver lookup is keyed by a GetIsDiscusedRequest, and its data is passed to
				 // the view without checks.
				 iView.onReturnGetDriverInfoByOrderNo(mBaseTesponse.getData());
			}else {
				iView.setError(mBaseTesponse.getMessage());
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iView.hideProgress();
	}

}
