// Stands in for the app's logger (orhanobut Logger under an invented name); the one implementation the other Logger stand-ins share, logging through android.util.Log.
package com.logging.core;

import android.util.Log;

/**
 * Each message is printed as one plain android.util.Log line under the tag FO, without the
 * bordered header of thread and caller that orhanobut Logger adds.
 */
public class Logger {
    protected static void out(int priority, String tag, Object msg, Object... args) {
        String s = String.valueOf(msg);
        if (args != null && args.length > 0) {
            try { s = String.format(s, args); } catch (RuntimeException e) { s += " " + java.util.Arrays.toString(args); }
        }
        Log.println(priority, tag, s);
    }
    public static void d(Object msg) { out(Log.DEBUG, "FO", msg); }
    public static void d(String tag, String msg) { out(Log.DEBUG, tag, msg); }
    public static void debug(String msg, Object... args) { out(Log.DEBUG, "FO", msg, args); }
    public static void i(String msg) { out(Log.INFO, "FO", msg); }
    public static void info(String msg) { out(Log.INFO, "FO", msg); }
    public static void w(String msg) { out(Log.WARN, "FO", msg); }
    public static void e(String msg) { out(Log.ERROR, "FO", msg); }
    public static void e(String msg, Throwable t) { out(Log.ERROR, "FO", msg + "\n" + Log.getStackTraceString(t)); }
    public static void log(String msg, Object... args) { out(Log.DEBUG, "FO", msg, args); }
    public static void print(Object msg) { out(Log.DEBUG, "FO", msg); }
}
