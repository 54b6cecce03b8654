// Stands in for the analytics SDK under the name com.analytics.event.Analytics: no-op, shares com.analytics.core.Analytics.
package com.analytics.event;

public class Analytics extends com.analytics.core.Analytics {
}
