/*
 * Receives a changed list through one callback method.
 */
package com.a51.fo.callback;

import java.util.List;

public interface ListChangeCallback {
	public void onListChanged(List result);
}
