/*
 * Checks mobile numbers. Null, or any text that is not exactly 11 digits starting with 1 then 3-9,
 * fails, so spaces or a +86 prefix are rejected.
 */
package com.rennetix.library.core.common.util;

import java.util.regex.Pattern;

/**
 * RegexUtils 正则校验工具类
 */
public class RegexUtils {

    // 手机号: 11 digits, 1 then 3-9
    private static final Pattern MOBILE_NO = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    public static boolean isMobileNo(String mobile) {
        return mobile != null && MOBILE_NO.matcher(mobile).matches();
    }
}
