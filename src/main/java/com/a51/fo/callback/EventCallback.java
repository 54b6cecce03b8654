/*
 * Receives an event with any number of untyped parameters.
 */
package com.a51.fo.callback;

public interface EventCallback {
	public void onEvent(Object... parameters);
}
