/*
 * Converts dp to pixels and reads the screen width. It uses the context passed to init, or
 * FOApplication.appContext before init has run.
 */
package com.a51.fo.helper;

import android.content.Context;

import com.a51.fo.FOApplication;

// dp -> px 与屏幕宽度
public final class DensityUtil {

	private static Context context;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	private static Context getContext() {
		return context != null ? context : FOApplication.appContext;
	}

	public static int dip2px(float dp) {
		// Adding 0.5 rounds positive results: 15dp at density 1.5 is 22.5, which gives 23.
		return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5F);
	}

	public static int dp2px(float dp) { return dip2px(dp); }

	public static int dpToPx(float dp) { return dip2px(dp); }

	public static float getScreenWidth() {
		return getContext().getResources().getDisplayMetrics().widthPixels;
	}
}
