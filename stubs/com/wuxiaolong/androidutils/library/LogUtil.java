// Stand-in for WuXiaolong's AndroidUtils library class com.wuxiaolong.androidutils.library.LogUtil (not
// served by any registry): debug logging that can be switched off, tagged with the calling class's name.
package com.wuxiaolong.androidutils.library;

import android.util.Log;

public final class LogUtil {

    private static volatile boolean log = true;

    private LogUtil() {
    }

    public static void setLog(boolean enabled) {
        log = enabled;
    }

    public static void d(String msg) {
        if (log) {
            Log.d(callerTag(), String.valueOf(msg));
        }
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return "LogUtil";
        }
        String className = stack[2].getClassName();
        String simple = className.substring(className.lastIndexOf('.') + 1);
        int inner = simple.indexOf('$');
        return inner > 0 ? simple.substring(0, inner) : simple;
    }
}
