/*
 * Turns dp into pixels with the screen density, rounding to nearest: 3 dp at density 1.5 gives 4.5
 * + 0.5, which is 5 px.
 */
package com.rennetix.library.core.common.util;

import android.content.Context;

/**
 * DensityUtils 屏幕密度工具类
 */
public class DensityUtils {

    private DensityUtils() {
    }

    // dp to pixels, rounded
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
