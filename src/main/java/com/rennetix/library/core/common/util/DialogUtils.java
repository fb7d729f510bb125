/*
 * Shows spinner progress dialogs through one lazily created shared instance that getInstance
 * builds under a lock. Each create call builds a new dialog, shows it at once, returns it and
 * overwrites the stored field. An empty message falls back to 加载中....
 */
package com.rennetix.library.core.common.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 对话框工具类
 */

public class DialogUtils {
    private static DialogUtils dialogUtils = null;
    private ProgressDialog progressDialog = null;

    public static synchronized DialogUtils getInstance() {
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        return dialogUtils;
    }


    /***
     * 加载对话框
     * @param context
     * @param message
     * @param flag
     * @return
     */
    public ProgressDialog createProgressDialog(Context context, String message, Boolean flag) {
        // flag decides whether the dialog can be cancelled and must be non-null, since it is
        // unboxed.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(StringUtils.isEmpty(message) ? "加载中..." : message);
        progressDialog.setCancelable(flag);
        progressDialog.show();
        return progressDialog;
    }


    /***
     * 加载对话框
     * @param context
     * @param message
     * @return
     */
    public ProgressDialog createProgressDialog(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(StringUtils.isEmpty(message) ? "加载中..." : message);
        // Unlike the three-argument form, this dialog is always non-cancellable.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }
}
