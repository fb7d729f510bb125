package com.rennetix.library.core.common.util;

/**
 * StringUtils 字符串工具类
 */
public class StringUtils {

    private StringUtils() {
    }

    // null or length 0 (blank text is not empty)
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null and "" give false, while " " gives true.
     */
    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
