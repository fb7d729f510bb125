/*
 * Formats epoch milliseconds and Date values as strings and parses strings back into Date, using
 * shared SimpleDateFormat patterns, some of which carry Chinese unit characters for year, month,
 * day and time. A null date formats to an empty string, and empty or unparsable input parses to
 * null, so callers check results rather than catch exceptions. calLastedTime combines the current
 * clock with the parser to give elapsed seconds.
 */
package com.rennetix.library.core.common.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * The constructors used here take the device's default locale and time zone, and each instance
     * is shared by every caller.
     */
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT_NO_SECOND = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");


    public static final SimpleDateFormat DEFAULT_DATE_FORMAT_FOR_CHINESE = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");

    public static final SimpleDateFormat DATE_FORMAT_DATE_FOR_CHINESE = new SimpleDateFormat("yyyy年MM月dd日");
    public static final SimpleDateFormat DATE_FORMAT_YEAR_MONTH_FOR_CHINESE = new SimpleDateFormat("yyyy年M月");


    /**
     * timeInMillis counts milliseconds since the epoch, and the output follows the formatter's
     * time zone.
     */
    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(timeInMillis));
    }

    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }

    /**
     * Gives the date only with Chinese year, month and day units, and a null date gives "".
     */
    public static String dateToString(Date dateTime) {
        String response;
        if (isNull(dateTime)) {
            response = "";
        } else {
            response = DATE_FORMAT_DATE_FOR_CHINESE.format(dateTime);

        }
        return response;

    }

    /**
     * Gives the date and the time down to seconds with Chinese units, and a null date gives "".
     */
    public static String dateTimeToString(Date dateTime) {
        String response;
        if (isNull(dateTime)) {
            response = "";
        } else {
            response = DEFAULT_DATE_FORMAT_FOR_CHINESE.format(dateTime);

        }
        return response;

    }

    /**
     * The output is the date only in yyyy-MM-dd, with no time part.
     */
    public static String dateTimeToString2(Date dateTime) {
        String response;
        if (isNull(dateTime)) {
            response = "";
        } else {
            response = DATE_FORMAT_DATE.format(dateTime);

        }
        return response;

    }

    /**
     * Same null rule, with the output pattern chosen by the caller.
     */
    public static String dateTimeToString2(Date dateTime, SimpleDateFormat dateFormat) {
        String response;
        if (isNull(dateTime)) {
            response = "";
        } else {
            response = dateFormat.format(dateTime);

        }
        return response;

    }

    public static boolean isNull(Date dateTime) {
        boolean result = false;
        if (null == dateTime) {
            result = true;
        }
        return result;
    }


    /**
     * Expects yyyy-MM-dd HH:mm:ss; DateFormat.parse may stop before the end, so trailing text
     * after a full match is ignored, and a failure is only printed before null is returned.
     */
    public static Date stringToDataTime(String strDateTime) {
        Date date = null;
        try {
            if (!StringUtils.isEmpty(strDateTime)) {
                date = DEFAULT_DATE_FORMAT.parse(strDateTime);
            }


        } catch (ParseException ex) {
            ex.printStackTrace();

        }
        return date;

    }

    public static Date stringToDataTime(String strDateTime, SimpleDateFormat dateFormat) {
        Date date = null;
        try {
            if (!StringUtils.isEmpty(strDateTime)) {
                date = dateFormat.parse(strDateTime);
            }


        } catch (ParseException ex) {
            ex.printStackTrace();

        }
        return date;

    }

    /**
     * A string that also carries a time still parses, because the text after the date is ignored,
     * and the result is that day at midnight.
     */
    public static Date stringToData(String strDateTime) {
        Date date = null;
        try {
            if (!StringUtils.isEmpty(strDateTime)) {
                date = DATE_FORMAT_DATE.parse(strDateTime);
            }
        } catch (ParseException ex) {
            ex.printStackTrace();

        }
        return date;

    }


    /**
     * Seconds elapsed since the given time (yyyy-MM-dd HH:mm:ss).
     */
    public static int calLastedTime(String strDateTime) {
        /*
        当前时间
         */
        Date nowDate = new Date();
        long nowDateMil = nowDate.getTime();
        /*
        增加时间
         */
        Date addDate = stringToDataTime(strDateTime, DEFAULT_DATE_FORMAT);
        // Empty or unparsable input returns 0, the same value as a time equal to now.
        if (isNull(addDate)) {
            return 0;
        }
        long addDateMil = addDate.getTime();
        // Integer division truncates toward zero, so 1999 ms gives 1 second and a future time
        // gives a negative value; an int holds about 68 years of seconds.
        int diff = (int) ((nowDateMil - addDateMil) / 1000);
        return diff;
    }

}
