/*
 * Receives a single integer code through one callback method.
 */
package com.a51.fo.callback;

public interface CodeCallback {
	public void onCode(int code);
}
