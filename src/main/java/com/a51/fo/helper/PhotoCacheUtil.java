/*
 * Reads and writes single strings in a named private SharedPreferences file. Both methods fall
 * back to the application instance when no context is passed. After logging, they refuse an empty
 * or null file name or key.
 */
package com.a51.fo.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.a51.fo.FOApplication;
import com.common.log.Logger;

public final class PhotoCacheUtil
{
	public static boolean putString(Context context, String fileName, String key, String value)
	{
		// Falls back to FOApplication.instance and fails only if that is also null.
		context = context == null ? FOApplication.instance : context;
		if (context == null) {
			Logger.debug("context is null, can not getSharedPreferences", new Object[0]);
			return false;
		}
		if ((fileName == null) || (fileName.isEmpty())) {
			Logger.debug("fileName is null, can not getSharedPreferences", new Object[0]);
			return false;
		}
		if ((key == null) || (key.isEmpty())) {
			Logger.debug("key is null, can not putString to sharedPreferences", new Object[0]);
			return false;
		}
		// Mode 0 is private. commit writes synchronously and returns whether the write succeeded,
		// and that is the method's result.
		SharedPreferences.Editor editor = context.getSharedPreferences(fileName, 0).edit();
		editor.putString(key, value);
		return editor.commit();
	}

	/**
	 * A failed check returns null, not defaultValue; defaultValue covers only a key missing from
	 * the file.
	 */
	public static String getString(Context context, String fileName, String key, String defaultValue) {
		context = context == null ? FOApplication.instance : context;
		if (context == null) {
			Logger.debug("context is null, can not getSharedPreferences", new Object[0]);
			return null;
		}
		if ((fileName == null) || (fileName.isEmpty())) {
			Logger.debug("fileName is null, can not getSharedPreferences", new Object[0]);
			return null;
		}
		if ((key == null) || (key.isEmpty())) {
			Logger.debug("key is null, can not getString from sharedPreferences", new Object[0]);
			return null;
		}
		SharedPreferences preferences = context.getSharedPreferences(fileName, 0);
		return preferences.getString(key, defaultValue);
	}
}
