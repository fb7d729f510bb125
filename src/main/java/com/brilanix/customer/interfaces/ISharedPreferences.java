/*
 * Declares the stored login flags, user strings and order defaults; ISharedPreferences_ repeats
 * these key names and defaults, so renaming one here needs the same change there.
 */
package com.brilanix.customer.interfaces;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref
public interface ISharedPreferences {

	@DefaultBoolean(true)
	boolean IsFirstLogin();

	@DefaultBoolean(false)
	boolean IsLogin();

	@DefaultBoolean(false)
	boolean IsAutoLogin();

	@DefaultString("")
	String UserMobileNum();

	@DefaultString("")
	String UserBasicStr();

	@DefaultString("")
	String UserType();

	@DefaultString("")
	String SessionId();

	/**
	 * The weight and volume defaults are stored as strings, so callers parse them before doing
	 * arithmetic.
	 */
	@DefaultString("10000")
	String orderWeight();

	@DefaultString("31")
	String orderCubic();
}
