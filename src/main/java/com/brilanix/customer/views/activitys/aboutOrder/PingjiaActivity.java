/*
 * Rates an order. initView builds one request and uses it both to load the order's driver and to
 * look up any earlier rating. The two answers arrive on the UI thread independently: one fills the
 * driver line, the other locks the form if the order was already rated. Submitting sends integer
 * star counts, the remark and the isOrder extra through PingjiaPresenter. A success notice shows a
 * toast, sets RESULT_OK and closes the screen.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.request.aboutOrder.DiscussRequest;
import com.brilanix.customer.model.request.aboutOrder.GetIsDiscusedRequest;
import com.brilanix.customer.model.response.aboutOrder.GetDriverInfoByOrderNoResponse;
import com.brilanix.customer.model.response.aboutOrder.GetIsDiscusedResponse;
import com.brilanix.customer.presenter.aboutOrder.PingjiaPresenter;
import com.brilanix.customer.views.iviews.aboutOrder.IPingjiaView;
import com.rennetix.library.view.dialog.GeneralToast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 评价: rate an order's service attitude and cooperation (1-5 stars) with a remark. An order that
 * was already rated (/isDiscused answers status "Y") shows that rating read-only.
 */
@EActivity(R.layout.activity_order_pingjia)
public class PingjiaActivity extends BaseActivity implements IPingjiaView {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    TextView driverInfo;
    @ViewById
    RatingBar serviceAttitude;
    @ViewById
    RatingBar cooperation;
    @ViewById
    EditText remarks;
    @ViewById
    Button btnSubmit;
    @App
    AppContext appContext;
    @Bean
    PingjiaPresenter presenter;

    @Extra
    String orderNo;
    /** "Y" an LTL order, "N" a car-load waybill. */
    @Extra
    String isOrder;

    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("评价", 0, 0, true);
        presenter.init(this);

        // The same request object goes to both presenter calls below.
        GetIsDiscusedRequest request = new GetIsDiscusedRequest();
        request.setOrderNo(orderNo);
        request.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
        presenter.getDiscusedInfo(request);
        presenter.getDriverInfo(request);
    }

    @UiThread
    @Override
    public void onReturnDriverInfo(GetDriverInfoByOrderNoResponse response) {
        // A null driver answer leaves the driver line as the layout set it.
        if (response != null) {
            driverInfo.setText("司机：" + response.getDriverName() + "    车牌：" + response.getCarNo());
        }
    }

    @UiThread
    @Override
    public void onReturnDiscusedInfo(GetIsDiscusedResponse response) {
        // Only status "Y" counts as rated; a null answer or any other status keeps the form
        // editable. setIsIndicator(true) makes the bars display-only, and the disabled button
        // blocks a second submit.
        if (response != null && "Y".equals(response.getStatus())) {
            serviceAttitude.setRating(response.getServiceAttitude());
            cooperation.setRating(response.getCooperation());
            remarks.setText(response.getRemarks());
            serviceAttitude.setIsIndicator(true);
            cooperation.setIsIndicator(true);
            remarks.setEnabled(false);
            btnSubmit.setEnabled(false);
            btnSubmit.setText("已评价");
        }
    }

    @Click
    void btnSubmit() {
        // Each bar needs at least one star before anything is sent.
        if (serviceAttitude.getRating() < 1 || cooperation.getRating() < 1) {
            GeneralToast.ok(this, "请为服务态度和配合程度评分");
            return;
        }
        DiscussRequest request = new DiscussRequest();
        request.setOrderNo(orderNo);
        request.setIsOrder(isOrder);
        // The cast truncates the float rating, so 3.5 stars is sent as "3".
        request.setServiceAttitude(String.valueOf((int) serviceAttitude.getRating()));
        request.setCooperation(String.valueOf((int) cooperation.getRating()));
        request.setRemarks(remarks.getText().toString());
        request.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
        presenter.discussOrder(request);
    }

    /**
     * netStatus is ignored, so any success notice counts as a saved rating.
     */
    @UiThread
    @Override
    public void netNoticeSuccess(int netStatus) {
        GeneralToast.ok(this, "评价成功");
        setResult(RESULT_OK);
        finish();
    }

    @UiThread
    @Override
    public void showProgress() {
        mProgressDialog.show();
    }

    @UiThread
    @Override
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    @UiThread
    @Override
    public void setError(String message) {
        GeneralToast.ok(this, message);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
