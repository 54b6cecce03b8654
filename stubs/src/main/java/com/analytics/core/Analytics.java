// Stands in for the analytics SDK (Umeng MobclickAgent under an invented name): no-op, analytics can't run here.
package com.analytics.core;

import android.content.Context;

public class Analytics {
    /**
     * Does nothing here, whereas the analytics SDK records the event.
     */
    public static void onEvent(Context context, String event) {}
    public static void trackEvent(Context context, String event) {}
    public static void onResume(Context context) {}
    public static void onPause(Context context) {}
}
