// Stands in for the app logger com.common.log.Logger (orhanobut Logger under an invented name); shares com.logging.core.Logger.
package com.common.log;

public class Logger extends com.logging.core.Logger {
}
