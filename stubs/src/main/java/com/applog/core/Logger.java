// Stands in for the app logger com.applog.core.Logger (orhanobut Logger under an invented name); shares com.logging.core.Logger.
package com.applog.core;

public class Logger extends com.logging.core.Logger {
}
