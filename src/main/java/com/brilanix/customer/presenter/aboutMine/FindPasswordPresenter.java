/*
 * Handles the password screens through an IRegisterView: requesting a verify code, changing a
 * password and resetting a forgotten one, all over the network layer of AppContext. Each method
 * shows progress and calls the server. On success it reports a distinct code through
 * netNoticeSuccess (0 verify code, 1 change, 2 reset); otherwise it passes the server message to
 * setError. init must be called first, since every method uses iRegisterView straight away.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.ChangPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.RegisterAndFindPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.VerifyMobileEntity;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.VerifyMobileResponse;
import com.brilanix.customer.views.iviews.aboutMine.IRegisterView;
import com.rennetix.library.core.common.util.LogUtils;
import com.rennetix.library.core.common.util.NetConnectUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

/**
 * 找回密码/重设密码
 *
 */
@EBean
public class FindPasswordPresenter {
	public final static String TAG = "FindPasswordPresenter";

	@App
	AppContext mAppContext;

	IRegisterView iRegisterView;

	public void init(IRegisterView iRegisterView) {
		this.iRegisterView = iRegisterView;
	}

	// 获取重设密码的验证码
	@Background
	public void getMobileVerifyCode(VerifyMobileEntity verifyMobileEntity) {
		iRegisterView.showProgress();
		try {
			BaseResponse<VerifyMobileResponse> mBaseResponse = mAppContext.getmNetResponse()
					.getFindPasswordVerifyCode(verifyMobileEntity);
			if (mBaseResponse.getIsSuccess()) {
				// Only the success flag is used; the VerifyMobileResponse data is not read here.
				iRegisterView.netNoticeSuccess(0);
			} else {
				iRegisterView.setError(mBaseResponse.getMessage());
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
			// Only this method tells the user about a failed call: with no connection it shows the
			// connection-error string, otherwise the failure is shown as a server error.
			if (!NetConnectUtils.isNetConnected(mAppContext)) {
				iRegisterView.showNetError(mAppContext.getString(R.string.title_connection_error));
			} else {
				iRegisterView.showNetError(mAppContext.getString(R.string.title_server_error));
			}
		}
		iRegisterView.hideProgress();
	}

	// 用户修改密码
	@Background
	public void userChangePassword(ChangPasswordRequest changPasswordRequest) {
		iRegisterView.showProgress();
		try {
			BaseResponse<Void> mBaseResponse = mAppContext.getmNetResponse().userChangePassword(changPasswordRequest);
			if (mBaseResponse.getIsSuccess()) {
				iRegisterView.netNoticeSuccess(1);
			} else {
				iRegisterView.setError(mBaseResponse.getMessage());
			}
		} catch (Exception e) {
			// Here an exception is only logged, with no network message to the view.
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iRegisterView.hideProgress();
	}

	// 找回密码，用户重设密码
	@Background
	public void userResetPassword(RegisterAndFindPasswordRequest registerAndFindPasswordRequest) {
		iRegisterView.showProgress();
		try {
			BaseResponse<Void> mBaseResponse = mAppContext.getmNetResponse()
					.userResetPassword(registerAndFindPasswordRequest);
			if (mBaseResponse.getIsSuccess()) {
				// Code 2 separates a reset from a change (1) or a sent verify code (0) in the
				// shared callback.
				iRegisterView.netNoticeSuccess(2);
			} else {
				iRegisterView.setError(mBaseResponse.getMessage());
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iRegisterView.hideProgress();
	}
}
