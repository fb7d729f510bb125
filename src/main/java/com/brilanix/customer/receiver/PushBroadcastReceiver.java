/*
 * Turns each incoming custom message or notification into one stored record. It picks the text and
 * title keys by action, stamps the time and the current user's mobile, overlays fields from the
 * JSON extras and hands the record to DataBasePresenter. AndroidAnnotations injects both members.
 */
package com.brilanix.customer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.PushMessageViewModel;
import com.brilanix.customer.presenter.file.DataBasePresenter;
import com.rennetix.library.core.common.util.LogUtils;
import com.rennetix.library.core.common.util.StringUtils;
import com.rennetix.library.core.common.util.TimeUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EReceiver;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush receiver: a custom message or a notification becomes a PushMessageViewModel for the user
 * now logged in (UserMobileNum) and is stored through DataBasePresenter, where the message centre
 * reads it. The JSON extras may carry handleNo, handleType and handleTitle.
 */
@EReceiver
public class PushBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "PushBroadcastReceiver";

    @App
    AppContext mAppContext;

    @Bean
    DataBasePresenter mDataBasePresenter;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Without extras there is nothing to read, so nothing is stored.
        if (bundle == null) {
            return;
        }
        String message;
        // Only these two actions are handled, and any other action returns before a record is
        // built; a missing key gives null text, which is stored as is.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            message = bundle.getString(JPushInterface.EXTRA_ALERT);
        } else {
            return;
        }

        PushMessageViewModel model = new PushMessageViewModel();
        model.setMessage(message);
        // The title key follows the same action test as the text: EXTRA_TITLE for a custom
        // message, EXTRA_NOTIFICATION_TITLE for a notification; null becomes an empty string.
        String title = bundle.getString(JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())
                ? JPushInterface.EXTRA_TITLE : JPushInterface.EXTRA_NOTIFICATION_TITLE);
        model.setHandleTitle(title == null ? "" : title);
        model.setCreateDate(String.valueOf(TimeUtils.getCurrentTimeInLong()));
        model.setMobile(mAppContext.sharedpreferences.UserMobileNum().get());

        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (StringUtils.isNotEmpty(extras)) {
            try {
                JSONObject json = new JSONObject(extras);
                model.setHandleNo(json.optString("handleNo", ""));
                model.setHandleType(json.optString("handleType", ""));
                // optString without a default gives an empty string for a missing key, so only a
                // non-empty handleTitle replaces the push title.
                if (StringUtils.isNotEmpty(json.optString("handleTitle"))) {
                    model.setHandleTitle(json.optString("handleTitle"));
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, so bad extras mean that none of
                // handleNo, handleType or handleTitle is taken, yet the record is still stored.
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
        mDataBasePresenter.addPushMessage(model);
    }
}
