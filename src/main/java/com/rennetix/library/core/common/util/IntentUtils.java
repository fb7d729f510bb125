package com.rennetix.library.core.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * IntentUtils 跳转工具类
 */
public class IntentUtils {

    private IntentUtils() {
    }

    // 拨打电话: calls directly when CALL_PHONE is granted, otherwise opens the dialer with the number
    public static void callPhone(String number, Context context) {
        // This checks the permission as granted to the caller or to this app.
        boolean canCall = context.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        // The number goes into the tel: URI unchanged. Dialing it needs no permission.
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(context, intent);
    }

    // 启动界面; outside an Activity the intent gets a new task
    public static void startActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without NEW_TASK throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
