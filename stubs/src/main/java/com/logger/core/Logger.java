// Stands in for the app logger com.logger.core.Logger (orhanobut Logger under an invented name); shares com.logging.core.Logger.
package com.logger.core;

public class Logger extends com.logging.core.Logger {
    public static void debugFormat(String msg, Object... args) { out(android.util.Log.DEBUG, "FO", msg, args); }
    public static void log(Object msg) { out(android.util.Log.DEBUG, "FO", msg); }
    public static void logWithTag(String tag, String msg) { out(android.util.Log.DEBUG, tag, msg); }
}
