package com.brilanix.customer.utils;

import android.content.Context;

/**
 * Small helpers of the older screens.
 */
public class Util {

    /** Two touches closer together than this count as one fast double click. */
    private static final long FAST_DOUBLE_CLICK_MILLIS = 500;

    /**
     * One time is shared by every caller, so a click on one button also blocks any other button
     * for 500 ms.
     */
    private static long lastClickTime;

    /**
     * True when the previous call came less than half a second ago; the time of every call that
     * is let through is remembered.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        // An interval of zero or less (the same millisecond, or a clock set back) is not treated
        // as a double click, and it resets the stored time.
        if (0 < interval && interval < FAST_DOUBLE_CLICK_MILLIS) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /** Converts dp to pixels for the screen density, rounded to the nearest pixel. */
    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 3 dp at density 1.5 gives 4.5 + 0.5
        // = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
