package com.rennetix.library.core.common.util;

import android.util.Log;

/**
 * LogUtils 日志工具类
 */
public class LogUtils {

    private LogUtils() {
    }

    // 错误日志; a null message is logged as "null"
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    // 信息日志
    public static void i(String tag, String msg) {
        // As in e, a null message is logged as the text "null".
        Log.i(tag, String.valueOf(msg));
    }
}
