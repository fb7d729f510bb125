package com.rennetix.library.view.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * GeneralToast 通用提示
 */
public class GeneralToast {

    private GeneralToast() {
    }

    // short toast with the given text
    public static void ok(Context context, CharSequence message) {
        // Must be called on a thread with a Looper. The activities call it from @UiThread methods.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
