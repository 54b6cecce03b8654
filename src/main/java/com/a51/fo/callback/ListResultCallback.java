/*
 * Receives a result list through one callback method.
 */
package com.a51.fo.callback;

import java.util.List;

public interface ListResultCallback {
	public void onListResult(List result);
}
