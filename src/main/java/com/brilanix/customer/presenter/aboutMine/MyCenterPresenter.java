/*
 * Sends logout and save-profile requests through the application's network client and reports the
 * outcome to a single IBaseView. Both calls share the view, so success is signalled with
 * netNoticeSuccess and a code that tells them apart: 0 after logout and 1 after saving user info.
 * Server failures go to setError with the server's message. init must supply the view before
 * either call.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.LoginOutRequest;
import com.brilanix.customer.model.request.aboutMine.SaveUserInfoRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;
import com.rennetix.library.core.common.util.LogUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class MyCenterPresenter {
	
	@App
	AppContext mAppContext;
	/**
	 * Shared by both requests and set only by init.
	 */
	IBaseView iBaseView;
	
	public static final String TAG = "MyCenterPresenter";
	
	public MyCenterPresenter() {
	}
	
	public void init(IBaseView iBaseView){
		this.iBaseView = iBaseView;
	}
	
	/*用户注销*/
	@Background
	public void userLoginOut(LoginOutRequest request){
		iBaseView.showProgress();
		try {
			BaseResponse<Void> mBaseTesponse = mAppContext.getmNetResponse().userLoginOut(request);
			if (mBaseTesponse.getIsSuccess()){
				iBaseView.netNoticeSuccess(0);
			}else {
				iBaseView.setError(mBaseTesponse.getMessage());
			}
		} catch (Exception e) {
			// Only logged. On an exception the view sees neither success nor error, just
			// hideProgress.
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iBaseView.hideProgress();
	}
	
	/*用户保存信息*/
	@Background
	public void saveUserInfo(SaveUserInfoRequest request){
		iBaseView.showProgress();
		try {
			BaseResponse<Void> mBaseTesponse = mAppContext.getmNetResponse().saveUserInfo(request);
			if (mBaseTesponse.getIsSuccess()){
				iBaseView.netNoticeSuccess(1);
			}else {
				iBaseView.setError(mBaseTesponse.getMessage());
			}
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iBaseView.hideProgress();
	}
	

}
