package com.brilanix.customer.ui.activitys.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brilanix.customer.R;
import com.brilanix.customer.event.MyOrderEvent;
import com.brilanix.customer.mvp.other.BaseModel;
import com.brilanix.customer.parameter.CancelOrderRequest;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.rxjava.ApiCallback;
import com.brilanix.customer.utils.rxjava.RxBus;

/**
 * Cancels the order in the "id" extra (bill/order/close) with the reason typed here, then posts
 * MyOrderEvent so the order screens reload, and closes.
 */
public class CancelOrderActivity extends BaseActivity {

    /**
     * The cancel cause sent with every cancel: this screen offers no list of causes, so it sends
     * the cause the older cancel screen uses when none is picked.
     */
    private static final String CLOSED_TYPE = "03.NoShipper";

    private EditText cancelReason;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        initToolbar("取消订单");

        // May be null when the extra is missing; it is sent as it is.
        orderNo = getIntent().getStringExtra(AppConstants.ID_EXTRA);
        cancelReason = (EditText) findViewById(R.id.cancelReason);
        findViewById(R.id.cancelOrderOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        });
    }

    private void cancelOrder() {
        CancelOrderRequest request = new CancelOrderRequest();
        request.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        request.setOrderNo(orderNo);
        request.setClosedType(CLOSED_TYPE);
        // Trimmed. An empty reason is sent, since this screen does not require one.
        request.setClosedReason(cancelReason.getText().toString().trim());
        // The dialog is dismissed in onFinish, whether the cancel succeeds or fails.
        showProgressDialog();
        addSubscription(apiStores.cancelOrder(request), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                toastShow("订单已取消");
                // Posted before finish so the order screens reload while this one closes.
                RxBus.getInstance().post(new MyOrderEvent());
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The screen stays open on failure, so the user can retry with the same reason.
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
