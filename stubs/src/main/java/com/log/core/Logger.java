// Stands in for the app logger com.log.core.Logger (orhanobut Logger under an invented name); shares com.logging.core.Logger.
package com.log.core;

public class Logger extends com.logging.core.Logger {
    public static void logFormat(String msg, Object... args) { out(android.util.Log.DEBUG, "FO", msg, args); }
    public static void logObject(Object msg) { out(android.util.Log.DEBUG, "FO", msg); }
}
