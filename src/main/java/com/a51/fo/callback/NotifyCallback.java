/*
 * Single-method callback that receives any number of untyped arguments.
 */
package com.a51.fo.callback;

public interface NotifyCallback {
	public void onNotify(Object... parameters);
}
