// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, and the payment service behind it. It answers
// unpaid: pay returns "resultStatus={6001};memo={用户取消};result={}" (6001 = cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Called off the main thread, as the SDK requires; returns at once here. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // orderInfo is ignored; every call answers unpaid.
        return UNPAID;
    }

    public String getVersion() {
        return "stand-in 1.0";
    }
}
