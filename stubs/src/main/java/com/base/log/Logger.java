// Stands in for the app logger com.base.log.Logger (orhanobut Logger under an invented name); shares com.logging.core.Logger.
package com.base.log;

public class Logger extends com.logging.core.Logger {
    public static void verbose(String msg) { out(android.util.Log.VERBOSE, "FO", msg); }
}
