// Stand-in for WuXiaolong's AndroidUtils library class com.wuxiaolong.androidutils.library.CrashHandlerUtil
// (not served by any registry): a process-wide handler for uncaught exceptions that logs the crash, shows
// the crash tip as a toast and then hands the crash on to the handler it replaced (or ends the process).
package com.wuxiaolong.androidutils.library;

import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

public final class CrashHandlerUtil implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandlerUtil";
    /** How long the tip stays up before the crash is handed on. */
    private static final long TIP_MILLIS = 2000;
    private static final CrashHandlerUtil INSTANCE = new CrashHandlerUtil();

    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;
    private volatile String crashTip = "";

    private CrashHandlerUtil() {
    }

    public static CrashHandlerUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void setCrashTip(String crashTip) {
        this.crashTip = crashTip;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        final String tip = crashTip;
        if (context != null && tip != null && !tip.isEmpty()) {
            Thread tipThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }, "crash-tip");
            tipThread.setDaemon(true);
            tipThread.start();
            try {
                Thread.sleep(TIP_MILLIS);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        } else {
            Process.killProcess(Process.myPid());
        }
    }
}
