// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory, and the WeChat payment
// service behind it. It answers unpaid: WeChat counts as not installed unless a test's own call to
// setWXAppInstalled says otherwise, and a PayReq sent while it counts as installed is answered with errCode
// -2 (cancelled by the user). As WeChat does, the answer comes by starting the app's
// <package>.wxapi.WXPayEntryActivity with an intent that IWXAPI.handleIntent turns into a PayResp for the
// handler.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {

    private static final String EXTRA_TYPE = "standin.wxapi.type";
    private static final String EXTRA_ERR_CODE = "standin.wxapi.errCode";
    private static final String EXTRA_TRANSACTION = "standin.wxapi.transaction";

    private static volatile boolean wxAppInstalled = false;
    private static final int PAY_ERR_CODE = -2;

    private WXAPIFactory() {
    }

    /**
     * The appId is ignored here.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    /** Test hook: whether WeChat counts as installed (false unless a test sets it). */
    public static void setWXAppInstalled(boolean installed) {
        wxAppInstalled = installed;
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return wxAppInstalled;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Unlike the real SDK, no request fields are checked, so an incomplete PayReq is still
            // sent and answered.
            if (!wxAppInstalled) {
                return false;
            }
            if (req.getType() == 5) {
                String packageName = context.getPackageName();
                Intent answer = new Intent();
                answer.setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                answer.putExtra(EXTRA_TYPE, 5);
                answer.putExtra(EXTRA_ERR_CODE, PAY_ERR_CODE);
                answer.putExtra(EXTRA_TRANSACTION, req.transaction);
                if (!(context instanceof Activity)) {
                    answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(answer);
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != 5) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
