/*
 * Sends the user logout request through the network layer of AppContext and reports to an
 * IBaseView: progress shown, then success code 0 or the server message, then progress hidden. init
 * must run first so iBaseView is set.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.LoginOutRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;
import com.rennetix.library.core.common.util.LogUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

/**
 * 客户中心
 * 
 */
@EBean
public class CompanyCenterPresenter {
	public final static String TAG = "CompanyCenterPresenter";

	@App
	AppContext mAppContext;

	IBaseView iBaseView;

	public void init(IBaseView iBaseView) {
		this.iBaseView = iBaseView;
	}

	// 用户退出登录
	@Background
	public void userLoginOut(LoginOutRequest loginOutRequest) {
		iBaseView.showProgress();
		try {
			BaseResponse<Void> mBaseResponse = mAppContext.getmNetResponse().userLoginOut(loginOutRequest);
			if (mBaseResponse.getIsSuccess()) {
				iBaseView.netNoticeSuccess(0);
			} else {
				iBaseView.setError(mBaseResponse.getMessage());
			}
		} catch (Exception e) {
			// A thrown exception is only logged; the view is not told, but progress is still
			// hidden below.
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iBaseView.hideProgress();
	}
}
