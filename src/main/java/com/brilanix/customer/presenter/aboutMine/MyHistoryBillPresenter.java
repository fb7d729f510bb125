/*
 * Fetches the customer's history bills through getHisCorpBill. It hands the list, together with
 * the server's maximum page and total count, to an IMyHistoryBillView. init must supply the view
 * first, and the subclass fills mAppContext. Server failures reach the view through setError,
 * while thrown exceptions are only logged.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.MyHistoryBillResponse;
import com.brilanix.customer.views.iviews.aboutMine.IMyHistoryBillView;
import com.rennetix.library.core.common.util.LogUtils;

import java.util.Collection;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class MyHistoryBillPresenter {
	
	@App
	AppContext mAppContext;
	IMyHistoryBillView iView;
	
	public static final String TAG = "MyHistoryBillPresenter";
	
	public MyHistoryBillPresenter() {
	}

	public void init(IMyHistoryBillView iView) {
		this.iView = iView;
	}
	
	@Background
	public void getMyHistoryBill(MyOrderSearchRequest request){
		iView.showProgress();
		try {
			 BaseResponse<Collection<MyHistoryBillResponse>> mBaseTesponse =  mAppContext.getmNetResponse().getHisCorpBill(request);
			 if (mBaseTesponse.getIsSuccess()) {
				// The list, max page and max count come from the same response and are passed on
				// unchanged.
				iView.onReturnMyHistoryBillList(mBaseTesponse.getData(), mBaseTesponse.getDataMaxPage(), mBaseTesponse.getDataMaxCount());
			}else {
				iView.setError(mBaseTesponse.getMessage());
			}
		} catch (Exception e) {
			// The view gets no error callback for an exception, only hideProgress.
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		iView.hideProgress();
	}

}
