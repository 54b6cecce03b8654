// Stands in for the analytics SDK under the name com.stats.core.Analytics: no-op, shares com.analytics.core.Analytics.
package com.stats.core;

public class Analytics extends com.analytics.core.Analytics {
}
