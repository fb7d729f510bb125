/*
 * Shows the payment result screen that receives WeChat pay responses. The SDK handle created in
 * onCreate passes both the first intent and any later ones to onReq or onResp. A successful
 * payment posts a PaySuccessEvent on RxBus and closes the screen. A failure or a cancellation is
 * shown in the tip text and leaves the screen open.
 */
package com.brilanix.customer.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.brilanix.customer.event.PaySuccessEvent;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.rxjava.RxBus;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wuxiaolong.androidutils.library.LogUtil;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    @Bind(R.id.pay_result_tip)
    TextView payResultTip;
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        ButterKnife.bind(this);
        initToolbar("支付结果");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The layout is bound before this call, so onResp can write to payResultTip.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.d("onReq = " + req.transaction);
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d("onPayFinish, errCode = " + resp.errCode + ",errStr=" + resp.errStr);
        // 5: WeChat pay command type
        if (resp.getType() == 5) {
            // Error codes other than 0, -1 and -2 leave the screen unchanged.
            if (resp.errCode == 0) {
                toastShow("恭喜支付成功");
                RxBus.getInstance().post(new PaySuccessEvent());
                finish();
            } else if (resp.errCode == -1) {
                payResultTip.setText("支付失败了，请重试");
            } else if (resp.errCode == -2) {
                payResultTip.setText("您取消了支付");
            }
        }
    }

}
