package com.a51.fo.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.a51.fo.FOApplication;
import com.common.log.Logger;

public final class PhotoCacheUtil
{
	public static boolean putString(Context paramContext, String paramString1, String paramString2, String paramString3)
	{
		paramContext = paramContext == null ? FOApplication.instance : paramContext;
		if (paramContext == null) {
			Logger.debug("context is null, can not getSharedPreferences", new Object[0]);
			return false;
		}
		if ((paramString1 == null) || (paramString1.isEmpty())) {
			Logger.debug("fileName is null, can not getSharedPreferences", new Object[0]);
			return false;
		}
		if ((paramString2 == null) || (paramString2.isEmpty())) {
			Logger.debug("key is null, can not putString to sharedPreferences", new Object[0]);
			return false;
		}
		SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(paramString1, 0).edit();
		localEditor.putString(paramString2, paramString3);
		return localEditor.commit();
	}

	public static String getString(Context paramContext, String paramString1, String paramString2, String paramString3) {
		paramContext = paramContext == null ? FOApplication.instance : paramContext;
		if (paramContext == null) {
			Logger.debug("context is null, can not getSharedPreferences", new Object[0]);
			return null;
		}
		if ((paramString1 == null) || (paramString1.isEmpty())) {
			Logger.debug("fileName is null, can not getSharedPreferences", new Object[0]);
			return null;
		}
		if ((paramString2 == null) || (paramString2.isEmpty())) {
			Logger.debug("key is null, can not getString from sharedPreferences", new Object[0]);
			return null;
		}
		SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(paramString1, 0);
		return localSharedPreferences.getString(paramString2, paramString3);
	}
}
