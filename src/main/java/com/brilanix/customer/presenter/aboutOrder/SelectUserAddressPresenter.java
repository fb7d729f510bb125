/*
 * Fetches a paged list of addresses on a background thread and passes it to the view together with
 * the maximum page and item counts. If the server rejects the request, the view gets the server's
 * message instead. init must be called before getUserAddress, because the view is dereferenced
 * outside the try block.
 */
package com.brilanix.customer.presenter.aboutOrder;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.request.aboutMine.UserAddressRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.aboutMine.UserAddressResponse;
import com.brilanix.customer.views.iviews.aboutOrder.ISelectUserAddressView;
import com.rennetix.library.core.common.util.LogUtils;

import java.util.Collection;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class SelectUserAddressPresenter {


    public static final String TAG = "SelectUserAddressPresenter";

    @App
    AppContext mAppContext;

    ISelectUserAddressView iView;

    public void init(ISelectUserAddressView iView) {
        this.iView = iView;
    }

    @Background
    public void getUserAddress(UserAddressRequest request) {
        iView.showProgress();
        try {
            BaseResponse<Collection<UserAddressResponse>> userAddress = mAppContext.getmNetResponse().getUserAddress(request);

            if (userAddress.getIsSuccess()) {
                // The data and both paging totals are passed together so the view can tell whether
                // more pages exist. The collection is forwarded as it arrives and may be empty.
                iView.onReturnUserAddressList(userAddress.getData(), userAddress.getDataMaxPage(),userAddress.getDataMaxCount());
            } else {
                iView.setError(userAddress.getMessage());
            }
        } catch (Exception e) {
            // Exceptions are only logged. The view receives no error, but hideProgress below still
            // runs.
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iView.hideProgress();
    }
}
