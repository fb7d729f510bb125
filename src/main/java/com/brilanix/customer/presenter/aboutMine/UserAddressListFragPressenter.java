/*
 * Manages a user's address list for one view: it loads a page of addresses, marks one as default
 * and deletes one, all through the app's shared network client. init must attach the view first.
 * The list result goes to its own callback. Both write operations report success through
 * netNoticeSuccess with a distinguishing code, and failures go to setError with the server
 * message. Each method shows progress first and hides it after its try/catch, whatever the
 * outcome.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.DeleteAddressRequest;
import com.brilanix.customer.model.request.aboutMine.SetUserDefaultAddressRequest;
import com.brilanix.customer.model.request.aboutMine.UserAddressRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.UserAddressResponse;
import com.brilanix.customer.views.iviews.aboutMine.IUserAddressListFragView;
import com.rennetix.library.core.common.util.LogUtils;

import java.util.Collection;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class UserAddressListFragPressenter {
  @App
  AppContext mAppContext;
  /**
   * Shared by all three methods; null before init.
   */
  IUserAddressListFragView iView;
  public static final String TAG = "UserAddressListFragPressenter";

  public void init(IUserAddressListFragView view) {
    this.iView = view;
  }

  @Background
  public void getUserAddress(UserAddressRequest request) {
    iView.showProgress();
    BaseResponse<Collection<UserAddressResponse>> response;

    try {
      response = mAppContext.getmNetResponse().getUserAddress(request);
      if (response.getIsSuccess()) {
        // Passes the addresses together with the response's maximum page and item count for
        // paging.
        iView.onReturnUserAddressList(response.getData(), response.getDataMaxPage(), response.getDataMaxCount());
      } else {
        iView.setError(response.getMessage());
      }
    } catch (Exception ex) {
      // Exceptions are only logged here and in the two methods below, so the view sees no error
      // for them.
      LogUtils.e(TAG, Log.getStackTraceString(ex));
    }

    iView.hideProgress();
  }

  @Background
  public void setUserDefaultAddress(SetUserDefaultAddressRequest request) {
    iView.showProgress();
    BaseResponse<Void> response;
    try {
      response = mAppContext.getmNetResponse().setUserDefaultAddress(request);

      if (response.getIsSuccess()) {
        // Logs at error level under the tag "ss" on each successful default change.
        Log.e("ss", "netNoticeSuccess~!~");
        // Code 0 means the default was set; deleteAddress reports 1 through the same callback, so
        // the view tells them apart by this number.
        iView.netNoticeSuccess(0);
      } else {
        iView.setError(response.getMessage());
      }
    } catch (Exception ex) {
      LogUtils.e(TAG, Log.getStackTraceString(ex));
    }

    iView.hideProgress();
  }

  @Background
  public void deleteAddress(DeleteAddressRequest request) {
    iView.showProgress();
    BaseResponse<Void> response;
    try {
      response = mAppContext.getmNetResponse().deleteAddress(request);
      if (response.getIsSuccess()) {
        // Code 1 signals a deleted address, distinct from setUserDefaultAddress's 0.
        iView.netNoticeSuccess(1);
      } else {
        iView.setError(response.getMessage());
      }
    } catch (Exception ex) {
      LogUtils.e(TAG, Log.getStackTraceString(ex));
    }

    iView.hideProgress();
  }

}
