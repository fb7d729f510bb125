/*
 * Fetches a user's profile, company details and a bill amount for the personal-center screen
 * through the app's shared network client, and reports each outcome to an attached view. init must
 * run first, since every request method calls the view it stores. Each request follows one
 * pattern. It shows progress and calls the client. On success it hands the data to a view
 * callback; on failure it passes the server message to setError. It logs any exception and then
 * hides progress.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.GetCorpBillAmountRequest;
import com.brilanix.customer.model.request.aboutMine.UserInfoRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.CompanyInfoResponse;
import com.brilanix.customer.model.response.aboutMine.GetCorpBillAmountResponse;
import com.brilanix.customer.model.response.aboutMine.UserInfoResponse;
import com.brilanix.customer.views.iviews.aboutMine.IPersonCenterView;
import com.rennetix.library.core.common.util.LogUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class PersonCenterPresenter {
  /**
   * Holds getmNetResponse(), the client all three requests use; it is injected by the annotation
   * library, not assigned in this class.
   */
  @App
  AppContext mAppContext;
  /**
   * Target of every callback; null until init runs, so an earlier request fails at showProgress,
   * which sits outside the try.
   */
  IPersonCenterView iPersonCenterView;
  public static final String TAG = "PersonCenterPresenter";

  public void init(IPersonCenterView view) {
    this.iPersonCenterView = view;
  }

  /**
   * The body blocks on the network call; only the overriding subclass moves it onto a worker
   * thread.
   */
  @Background
  public void getUserInfo(UserInfoRequest request) {
    iPersonCenterView.showProgress();
    // Any exception here, including one thrown by a view callback, is logged and not reported to
    // the view.
    try {
      BaseResponse<UserInfoResponse> userInforResponse = mAppContext.getmNetResponse().geiUserInfo(request);
      if (userInforResponse.getIsSuccess()) {
        iPersonCenterView.onReturnUserInfo(userInforResponse.getData());
      } else {
        iPersonCenterView.setError(userInforResponse.getMessage());
      }
    } catch (Exception ex) {
      LogUtils.e(TAG, Log.getStackTraceString(ex));
    }

    // Placed after the try/catch so progress is hidden after success, a failed response and a
    // caught exception alike.
    iPersonCenterView.hideProgress();
  }

  @Background
  public void getCompanyInfo(UserInfoRequest request) {
    iPersonCenterView.showProgress();
    try {
      // Takes the same request type as getUserInfo but calls getEnterInfo and returns company
      // details.
      BaseResponse<CompanyInfoResponse> userInforResponse = mAppContext.getmNetResponse().getEnterInfo(request);
      if (userInforResponse.getIsSuccess()) {
        iPersonCenterView.onReturnCompanyInfo(userInforResponse.getData());
      } else {
        iPersonCenterView.setError(userInforResponse.getMessage());
      }
    } catch (Exception ex) {
      LogUtils.e(TAG, Log.getStackTraceString(ex));
    }

    iPersonCenterView.hideProgress();
  }

  @Background
  public void getCorpBillAmount(GetCorpBillAmountRequest request){
    iPersonCenterView.showProgress();
    try{
      // Same flow as the two methods above, with its own request and response types.
      BaseResponse<GetCorpBillAmountResponse> getCorpBillAmountResponse=mAppContext.getmNetResponse().getCorpBillAmount(request);
      if(getCorpBillAmountResponse.getIsSuccess()){
        iPersonCenterView.onReturnCorpBillAmount(getCorpBillAmountResponse.getData());
      }else{
        iPersonCenterView.setError(getCorpBillAmountResponse.getMessage());
      }
    }catch (Exception ex){
      LogUtils.e(TAG, Log.getStackTraceString(ex));
    }
    iPersonCenterView.hideProgress();
  }
}
