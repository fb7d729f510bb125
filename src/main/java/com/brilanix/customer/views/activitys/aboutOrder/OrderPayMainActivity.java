/*
 * Shows an order awaiting payment from the OrderPayInfo extra. initView also sends two presenter
 * requests, both carrying the user's stored BasicStr: one for the time left to pay the order's
 * trade id, one for the wallet's usable balance. The answers arrive on the UI thread through
 * onReturnPayTime and onReturnVirUserAmount. A positive time starts a CountDownTimerUtils on
 * payTime, which onDestroy cancels.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.OrderPayInfo;
import com.brilanix.customer.model.request.BasicStrRequest;
import com.brilanix.customer.model.request.aboutOrder.GetPayOvertimeRequest;
import com.brilanix.customer.model.response.aboutOrder.GetVirUserAmountResponse;
import com.brilanix.customer.presenter.aboutMine.OderPayPresenter;
import com.brilanix.customer.views.iviews.aboutMine.IOrderPayMainView;
import com.rennetix.library.core.common.util.CountDownTimerUtils;
import com.rennetix.library.view.dialog.GeneralToast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 订单支付: the order to pay (subject, body, price), the time left to pay it (/payOvertime, counted
 * down) and the wallet balance (/getVirUserAmount).
 */
@EActivity(R.layout.activity_order_paymain)
public class OrderPayMainActivity extends BaseActivity implements IOrderPayMainView {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    TextView paySubject;
    @ViewById
    TextView payBody;
    @ViewById
    TextView payPrice;
    @ViewById
    TextView payTime;
    @ViewById
    TextView virUserAmount;
    @App
    AppContext appContext;
    @Bean
    OderPayPresenter presenter;

    @Extra
    OrderPayInfo orderPayInfo;

    /**
     * Stays null unless onReturnPayTime gets a positive minute count, which is why onDestroy
     * checks it for null.
     */
    CountDownTimerUtils countDownTimer;

    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("订单支付", 0, 0, true);
        presenter.init(this);

        // orderPayInfo must be passed as an extra; its subject, body and price are shown as given.
        paySubject.setText(orderPayInfo.getSubject());
        payBody.setText(orderPayInfo.getBody());
        payPrice.setText(orderPayInfo.getPrice());

        String basicStr = appContext.sharedpreferences.UserBasicStr().get();
        GetPayOvertimeRequest timeRequest = new GetPayOvertimeRequest();
        // The pay-time request is keyed by the trade id, sent as SNo. The balance request needs
        // only BasicStr.
        timeRequest.setSNo(orderPayInfo.getTradeId());
        timeRequest.setBasicStr(basicStr);
        presenter.getPayTime(timeRequest);

        BasicStrRequest amountRequest = new BasicStrRequest();
        amountRequest.setBasicStr(basicStr);
        presenter.getVirUserAmount(amountRequest);
    }

    @UiThread
    @Override
    public void onReturnPayTime(int minutes) {
        // A positive value is turned into milliseconds, the last factor being long. For example,
        // 15 minutes becomes 900 000 ms, counted down in one-second steps. Zero or less shows 已结束
        // instead.
        if (minutes > 0) {
            // the tag is the template CountDownTimerUtils writes the time left into
            payTime.setTag("剩余支付时间：%s");
            countDownTimer = new CountDownTimerUtils(minutes * 60 * 1000L, 1000, payTime, null, null);
            countDownTimer.start();
        } else {
            payTime.setText("已结束");
        }
    }

    @UiThread
    @Override
    public void onReturnVirUserAmount(GetVirUserAmountResponse vir) {
        // The balance is shown as the response gives it, behind a ¥ sign, with no number
        // formatting.
        virUserAmount.setText("¥" + vir.getUsableAmount());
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

    /**
     * Nothing on screen depends on a success notice, so this does nothing.
     */
    @Override
    public void netNoticeSuccess(int netStatus) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
