/*
 * Reads and writes the keys declared in ISharedPreferences in one private SharedPreferences file.
 * The constructor picks the file name from the class of the given Context. Each reader returns a
 * field bound to a literal key and default, and edit() returns an editor whose methods write the
 * same keys. The key strings are repeated in the readers, the editor and the interface, so all
 * three must stay in step.
 */
package com.brilanix.customer.interfaces;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class ISharedPreferences_
	extends SharedPreferencesHelper
{

	public ISharedPreferences_(Context context)
	{
		// The file name depends on the runtime class of the passed Context, so an activity and the
		// application context open different files and do not see each other's values. Mode 0 is
		// Context.MODE_PRIVATE.
		super(context.getSharedPreferences(getLocalClassName(context) + "_ISharedPreferences", 0));
	}

	public ISharedPreferencesEditor_ edit()
	{
		return new ISharedPreferencesEditor_(getSharedPreferences());
	}

	/**
	 * Strips the package prefix only when the class name starts with the package name followed by
	 * a dot. For example, package com.brilanix.customer with class
	 * com.brilanix.customer.ui.MainActivity gives ui.MainActivity. A class such as
	 * com.brilanix.customerx.Foo fails the dot test and keeps its full name, which avoids a wrong
	 * cut.
	 */
	private static String getLocalClassName(Context context)
	{
		String packageName = context.getPackageName();
		String className = context.getClass().getName();
		int packageLen = packageName.length();
		if ((!className.startsWith(packageName)
			|| (className.length() <= packageLen)
				|| (className.charAt(packageLen) != '.'))) {
			return className;
		}
		return className.substring((packageLen + 1));
	}

	public BooleanPrefField IsFirstLogin()
	{
		// The default true must match the DefaultBoolean on the interface; it is what readers get
		// before anything is written.
		return booleanField("IsFirstLogin", true);
	}

	public BooleanPrefField IsLogin()
	{
		return booleanField("IsLogin", false);
	}

	public BooleanPrefField IsAutoLogin()
	{
		return booleanField("IsAutoLogin", false);
	}

	public StringPrefField UserMobileNum()
	{
		return stringField("UserMobileNum", "");
	}

	public StringPrefField UserBasicStr()
	{
		return stringField("UserBasicStr", "");
	}

	public StringPrefField UserType()
	{
		return stringField("UserType", "");
	}

	public StringPrefField SessionId()
	{
		return stringField("SessionId", "");
	}

	public StringPrefField orderWeight()
	{
		// Defaults here are literal copies of the interface's DefaultString values; changing one
		// without the other gives two different defaults.
		return stringField("orderWeight", "10000");
	}

	public StringPrefField orderCubic()
	{
		return stringField("orderCubic", "31");
	}

	/**
	 * Editor methods take only the key, not a default, since a default matters only on reads; each
	 * returns a field typed to this editor so calls can be chained before apply.
	 */
	public static final class ISharedPreferencesEditor_
		extends EditorHelper<ISharedPreferencesEditor_>
	{

		ISharedPreferencesEditor_(SharedPreferences sharedPreferences)
		{
			super(sharedPreferences);
		}

		public BooleanPrefEditorField<ISharedPreferencesEditor_> IsFirstLogin()
		{
			return booleanField("IsFirstLogin");
		}

		public BooleanPrefEditorField<ISharedPreferencesEditor_> IsLogin()
		{
			return booleanField("IsLogin");
		}

		public BooleanPrefEditorField<ISharedPreferencesEditor_> IsAutoLogin()
		{
			return booleanField("IsAutoLogin");
		}

		public StringPrefEditorField<ISharedPreferencesEditor_> UserMobileNum()
		{
			return stringField("UserMobileNum");
		}

		public StringPrefEditorField<ISharedPreferencesEditor_> UserBasicStr()
		{
			return stringField("UserBasicStr");
		}

		public StringPrefEditorField<ISharedPreferencesEditor_> UserType()
		{
			return stringField("UserType");
		}

		public StringPrefEditorField<ISharedPreferencesEditor_> SessionId()
		{
			return stringField("SessionId");
		}

		public StringPrefEditorField<ISharedPreferencesEditor_> orderWeight()
		{
			return stringField("orderWeight");
		}

		public StringPrefEditorField<ISharedPreferencesEditor_> orderCubic()
		{
			return stringField("orderCubic");
		}
	}

}
