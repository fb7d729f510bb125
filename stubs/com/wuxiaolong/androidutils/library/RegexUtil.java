// Stand-in for WuXiaolong's AndroidUtils library class com.wuxiaolong.androidutils.library.RegexUtil (not
// served by any registry): checks of user input.
package com.wuxiaolong.androidutils.library;

import java.util.regex.Pattern;

public final class RegexUtil {

    /** A mainland China mobile number: 11 digits starting with 13x-19x. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtil() {
    }

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
