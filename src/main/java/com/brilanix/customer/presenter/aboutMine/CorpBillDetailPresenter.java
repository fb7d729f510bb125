/*
 * Loads bill details in two forms for an ICorpBillDetailView: getCorpBillDetailOne passes a
 * collection of CorpBillDetailResponse to onReturnDetailOne, while getCorpBillDetailTwo passes one
 * CorpBillDetailTwoResponse to onReturnDetailTwo. Both need init to have set iView first, and both
 * follow the same show, call, report, hide sequence.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.CorpBillDetailRequest;
import com.brilanix.customer.model.request.aboutMine.CorpBillDetailTwoRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.CorpBillDetailResponse;
import com.brilanix.customer.model.response.aboutMine.CorpBillDetailTwoResponse;
import com.brilanix.customer.views.iviews.aboutMine.ICorpBillDetailView;
import com.rennetix.library.core.common.util.LogUtils;

import java.util.Collection;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

/**
 * 账单
 * 
 */
@EBean
public class CorpBillDetailPresenter {
	public final static String TAG = "CorpBillDetailPresenter";

	@App
	AppContext mAppContext;

	ICorpBillDetailView iView;

	public void init(ICorpBillDetailView iView) {
		this.iView = iView;
	}

	// 获取账单详情
	@Background
	public void getCorpBillDetailOne(CorpBillDetailRequest corpBillDetailRequest) {
		iView.showProgress();
		try {
			BaseResponse<Collection<CorpBillDetailResponse>> mBaseResponse = mAppContext.getmNetResponse()
					.getCorpBillDetail(corpBillDetailRequest);
			if (mBaseResponse.getIsSuccess()) {
				// The data is passed on as returned, with no filtering or sorting here.
				iView.onReturnDetailOne(mBaseResponse.getData());
			} else {
				iView.setError(mBaseResponse.getMessage());
			}
		} catch (Exception e) {
			// Exceptions are logged only; the view gets no error message.
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		// After the try, so it runs on success, on server failure and on a caught exception alike.
		iView.hideProgress();
	}

	// 获取账单详情
	@Background
	public void getCorpBillDetailTwo(CorpBillDetailTwoRequest corpBillDetailTwoRequest) {
		iView.showProgress();
		try {
			BaseResponse<CorpBillDetailTwoResponse> mBaseResponse = mAppContext.getmNetResponse()
					.getCorpBillDetailTwo(corpBillDetailTwoRequest);
			if (mBaseResponse.getIsSuccess()) {
				// Unlike the first method, the data here is a single object, not a collection.
				iView.onReturnDetailTwo(mBaseResponse.getData());
			} else {
				iView.setError(mBaseResponse.getMessage());
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iView.hideProgress();
	}
}
