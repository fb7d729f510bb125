/*
 * Loads one page of unchecked bills for a search request and passes it to a view attached by init,
 * which must run first. The request goes through the app's shared network client. On success the
 * view receives the list with paging totals; on failure it receives the server message. An
 * exception is logged, and progress is hidden in every case.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.UnCheckBillResponse;
import com.brilanix.customer.views.iviews.aboutMine.IUnCheckBillView;
import com.rennetix.library.core.common.util.LogUtils;

import java.util.Collection;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class UnCheckBillPresenter {
  @App
  AppContext mAppContext;
  IUnCheckBillView iView;
  public static final String TAG = "UnCheckBillPresenter";

  public void init(IUnCheckBillView view) {
    this.iView = view;
  }

  @Background
  public void getUnCheckBill(MyOrderSearchRequest request) {
    iView.showProgress();

    // Declared outside the try but read only inside it.
    BaseResponse<Collection<UnCheckBillResponse>> response;
    try {
      response = mAppContext.getmNetResponse().getUncheckBill(request);

      if (response.getIsSuccess()) {
        // Passes the bills plus the maximum page and total item count from the same response,
        // which the view needs for paging.
        iView.onReturnUnCheckBillList(response.getData(), response.getDataMaxPage(), response.getDataMaxCount());
      } else {
        iView.setError(response.getMessage());
      }
    } catch (Exception ex) {
      // The view gets no error callback when the call throws.
      LogUtils.e(TAG, Log.getStackTraceString(ex));
    }

    iView.hideProgress();
  }

}
