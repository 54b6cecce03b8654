// Stands in for orhanobut Logger (obfuscated com.b.a.e_2); logs through android.util.Log via com.logging.core.Logger.
package com.b.a;

import android.util.Log;

public class e_2 extends com.logging.core.Logger {
    public static void a(Object msg) { out(Log.DEBUG, "FO", msg); }
    public static void a(String tag, String msg) { out(Log.DEBUG, tag, msg); }
    public static void b(String msg, Object... args) { out(Log.DEBUG, "FO", msg, args); }
    public static void c(String msg) { out(Log.INFO, "FO", msg); }
    public static void d(String msg) { out(Log.WARN, "FO", msg); }
    public static void e(String msg) { out(Log.ERROR, "FO", msg); }
    public static void e(String msg, Throwable t) { out(Log.ERROR, "FO", msg + "\n" + Log.getStackTraceString(t)); }
}
