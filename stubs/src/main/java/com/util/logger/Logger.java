// Stands in for the app logger com.util.logger.Logger (orhanobut Logger under an invented name); shares com.logging.core.Logger.
package com.util.logger;

public class Logger extends com.logging.core.Logger {
}
