// Stands in for the app logger com.util.log.Logger (orhanobut Logger under an invented name); shares com.logging.core.Logger.
package com.util.log;

public class Logger extends com.logging.core.Logger {
    public static void log(Object msg) { out(android.util.Log.DEBUG, "FO", msg); }
    public static void logFormat(String msg, Object... args) { out(android.util.Log.DEBUG, "FO", msg, args); }
    public static void logMessage(String msg) { out(android.util.Log.DEBUG, "FO", msg); }
    public static void logObject(Object msg) { out(android.util.Log.DEBUG, "FO", msg); }
}
