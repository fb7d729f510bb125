/*
 * Both overloads show a LENGTH_SHORT toast at once, one from message text and one from a string
 * resource id.
 */
package com.brilanix.customer.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for both generations of screens.
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
