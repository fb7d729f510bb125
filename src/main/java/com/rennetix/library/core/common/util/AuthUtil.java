/*
 * Builds a Basic authorization value by Base64-encoding "userCode:token" on one line with no
 * wrapping and prefixing it with "Basic ".
 */
package com.rennetix.library.core.common.util;

import android.util.Base64;

/**
 * AuthUtil 用户认证工具类
 */
public class AuthUtil {
	// 基本身份认证
	private static final String BASIC = "Basic ";

	// 用户登录认证 Authorization
	public static String encodeAuthInfo(Long userCode, String token) {
		String result = null;
		// Either a null code or an empty token yields null, so callers must handle having no
		// header.
		if (userCode != null && !StringUtils.isEmpty(token)) {
			String str = userCode + ":" + token;
			// str.getBytes() uses the platform charset.
			String str_base64 = Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
			result = BASIC + str_base64;
		}
		return result;
	}

}
