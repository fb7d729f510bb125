/*
 * Drives the sign-up screen in two steps: request a verification code for a mobile number, then
 * submit the registration. Both calls go through the app's shared network client and report to a
 * view attached by init, which must run first. Success is signalled through one shared callback,
 * netNoticeSuccess, with a code per operation. Failed responses go to setError with the server
 * message.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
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

@EBean
public class RegisterPresenter {
  @App
  AppContext mAppContext;
  /**
   * Null until init is called; every method calls it before its try block.
   */
  IRegisterView iRegisterView;
  public static final String TAG = "RegisterPresenter";

  public void init(IRegisterView view) {
    this.iRegisterView = view;
  }

  @Background
  public void getMobileVerifyCode(VerifyMobileEntity request){
    iRegisterView.showProgress();
    try{
      BaseResponse<VerifyMobileResponse> getMobileVerifyCodeResponse=mAppContext.getmNetResponse().getMobileVerifyCode(request);
      if(getMobileVerifyCodeResponse.getIsSuccess()){
        // Code 0 marks a sent verification code; userRegister reports success with 1 through the
        // same callback, so the view branches on this number.
        iRegisterView.netNoticeSuccess(0);
      }else{
        iRegisterView.setError(getMobileVerifyCodeResponse.getMessage());
      }
    }catch (Exception ex){
      LogUtils.e(TAG, Log.getStackTraceString(ex));
      // Chooses the message shown: with no connection the user sees the connection-error string,
      // otherwise the failure is shown as a server error, as for a timeout while online.
      if (!NetConnectUtils.isNetConnected(mAppContext))
        iRegisterView.showNetError(mAppContext.getString(R.string.title_connection_error));
      else
        iRegisterView.showNetError(mAppContext.getString(R.string.title_server_error));
    }
    // Runs on every path, so progress never stays visible after this method returns normally.
    iRegisterView.hideProgress();
  }

  @Background
  public void userRegister(RegisterAndFindPasswordRequest registerRequest){
    iRegisterView.showProgress();

    try{
      // Void payload: only the success flag and message are read.
      BaseResponse<Void> getObjectResponse = mAppContext.getmNetResponse().userRegister(registerRequest);
      if (getObjectResponse.getIsSuccess()) {
        iRegisterView.netNoticeSuccess(1);
      } else {
        iRegisterView.setError(getObjectResponse.getMessage());
      }
    }catch (Exception ex) {
      // Here an exception is only logged; no net error message reaches the view.
      LogUtils.e(TAG, Log.getStackTraceString(ex));
    }

    iRegisterView.hideProgress();
  }

}
