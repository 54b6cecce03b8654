// Stands in for the app logger com.logger.util.Logger (orhanobut Logger under an invented name); shares com.logging.core.Logger.
package com.logger.util;

public class Logger extends com.logging.core.Logger {
}
