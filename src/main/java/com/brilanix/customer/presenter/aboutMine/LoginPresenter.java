/*
 * Runs a login request and a system-parameter fetch through the application's network client and
 * reports progress, results and server messages to an ILoginView. init must be called with the
 * view before either request. mAppContext must already be set, which the subclass does when it is
 * built. Both methods write results into the shared preferences held by mAppContext, so login
 * state and the order weight and cubic values outlive this presenter. Each request brackets its
 * work with showProgress and hideProgress on the view.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.LoginRequest;
import com.brilanix.customer.model.request.aboutOrder.ApiInfoRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.LoginResponse;
import com.brilanix.customer.model.response.aboutOrder.FindSysCodeResponse;
import com.brilanix.customer.views.iviews.aboutMine.ILoginView;
import com.rennetix.library.core.common.util.LogUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class LoginPresenter {
	
	@App
	AppContext mAppContext;
	/**
	 * Set only by init. Each request calls it first, outside its try block, so a call made before
	 * init fails at once.
	 */
	ILoginView iLoginView;
	public static final String TAG = "LoginPresenter";
	
	public LoginPresenter() {
	}
	
	public void init(ILoginView loginView) {
		iLoginView = loginView;
	}
	
	/*登陆*/
	@Background
	public void login(LoginRequest request) {
		iLoginView.showProgress();
		try {
			BaseResponse<LoginResponse> mLoginBase = mAppContext.getmNetResponse().userLogin(request);
			if (mLoginBase.getIsSuccess()) {
				// The view receives the user data before the three preferences below are written.
				iLoginView.onReturnUserInfo(mLoginBase.getData());
				mAppContext.sharedpreferences.IsAutoLogin().put(true);
				mAppContext.sharedpreferences.IsLogin().put(true);
				mAppContext.sharedpreferences.UserBasicStr().put(mLoginBase.getData().getBasicStr());
			}else {
				iLoginView.setError(mLoginBase.getMessage());
			}
		} catch (Exception e) {
			// Exceptions are only logged here. The view gets no error message, but hideProgress
			// below still runs.
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iLoginView.hideProgress();
	}
	
	
	/*获取系统参数：订单重量与体积*/
	@Background
	public void findSysCode() {
		iLoginView.showProgress();
		try {
			BaseResponse<FindSysCodeResponse> resp = mAppContext.getmNetResponse().findSysCode(new ApiInfoRequest());
			if (resp.getIsSuccess()) {
				// A failed response leaves the values stored earlier in place.
				mAppContext.sharedpreferences.orderWeight().put(resp.getData().getOrderWeight());
				mAppContext.sharedpreferences.orderCubic().put(resp.getData().getOrderCubic());
			}else {
				iLoginView.setError(resp.getMessage());
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iLoginView.hideProgress();
	}
	
}
