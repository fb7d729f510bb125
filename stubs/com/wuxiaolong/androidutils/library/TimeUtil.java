// Stand-in for WuXiaolong's AndroidUtils library class com.wuxiaolong.androidutils.library.TimeUtil (not
// served by any registry): formats a Unix time in milliseconds as Beijing time (UTC+8).
package com.wuxiaolong.androidutils.library;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeUtil {

    private TimeUtil() {
    }

    /** millis: a Number, or a String holding a number, of milliseconds since 1970-01-01 UTC. */
    public static String unixTimestamp2BeijingTime(Object millis, String format) {
        long time = millis instanceof Number
                ? ((Number) millis).longValue()
                : (long) Double.parseDouble(String.valueOf(millis).trim());
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return dateFormat.format(new Date(time));
    }
}
