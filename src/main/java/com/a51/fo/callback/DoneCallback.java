/*
 * Signals completion through one callback method with no arguments.
 */
package com.a51.fo.callback;

public interface DoneCallback {
	public void onDone();
}
