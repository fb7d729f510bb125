/*
 * Drives the cancel-order screen: loads the cancel causes and cancels car or scattered orders
 * through the network layer of AppContext, then reports to ICancelOrderView. init must be called
 * before any request, since each method uses iView at once. Every request shows progress, calls
 * the server, passes data or a success code on success or the server message on failure, then
 * hides progress.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.BasicStrRequest;
import com.brilanix.customer.model.request.aboutMine.CancelMyCarOrderRequset;
import com.brilanix.customer.model.request.aboutMine.CancelMyScatteredOrderRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.GetOrderClosedCauseResponse;
import com.brilanix.customer.views.iviews.aboutMine.ICancelOrderView;
import com.rennetix.library.core.common.util.LogUtils;

import java.util.Collection;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

/**
 * 取消订单
 * 
 */
@EBean
public class CancelOrderPresenter {
	public final static String TAG = "CancelOrderPresenter";

	/**
	 * Set by the subclass from AppContext_.getInstance() when it is created or rebound.
	 */
	@App
	AppContext mAppContext;

	ICancelOrderView iView;

	public void init(ICancelOrderView iView) {
		this.iView = iView;
	}

	// 获取取消订单原因
	@Background
	public void getOrderClosedCause(BasicStrRequest request) {
		iView.showProgress();
		try {
			BaseResponse<Collection<GetOrderClosedCauseResponse>> mBaseResponse = mAppContext.getmNetResponse()
					.getOrderClosedCause(request);
			if (mBaseResponse.getIsSuccess()) {
				iView.onReturnOrderClosedCause(mBaseResponse.getData());
			} else {
				iView.setError(mBaseResponse.getMessage());
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		// Placed after the try so progress is hidden after success, server failure or a caught
		// exception.
		iView.hideProgress();
	}

	// 取消整车订单
	@Background
	public void cancelMyCarOrder(CancelMyCarOrderRequset request) {
		iView.showProgress();
		try {
			BaseResponse<Void> mBaseResponse = mAppContext.getmNetResponse().cancelMyCarOrder(request);
			if (mBaseResponse.getIsSuccess()) {
				// Code 0 marks a car order cancel; cancelMyScatteredOrder sends 1, so one view
				// callback can tell the two apart.
				iView.netNoticeSuccess(0);
			} else {
				iView.setError(mBaseResponse.getMessage());
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iView.hideProgress();
	}

	// 取消零担订单
	@Background
	public void cancelMyScatteredOrder(CancelMyScatteredOrderRequest request) {
		iView.showProgress();
		try {
			BaseResponse<Void> mBaseResponse = mAppContext.getmNetResponse().cancelMyScatteredOrder(request);
			if (mBaseResponse.getIsSuccess()) {
				iView.netNoticeSuccess(1);
			} else {
				iView.setError(mBaseResponse.getMessage());
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iView.hideProgress();
	}
}
