// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, and the payment service behind it. It answers
// unpaid: pay returns "resultStatus={6001};memo={...};result={}" (6001 = cancelled by the user) unless a
// test's own call to setAnswer sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile String answer = format("6001", "用户取消", "");

    public PayTask(Activity activity) {
    }

    /** Called off the main thread, as the SDK requires; returns at once here. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return answer;
    }

    public String getVersion() {
        return "stand-in 1.0";
    }

    /** Test hook: the answer later pay calls return, e.g. setAnswer("9000", "", "..."). */
    public static void setAnswer(String resultStatus, String memo, String result) {
        answer = format(resultStatus, memo, result);
    }

    private static String format(String resultStatus, String memo, String result) {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
