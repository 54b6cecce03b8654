/*
 * Receives a loaded page number, total count and page items.
 */
package com.a51.fo.callback;

import java.util.List;

public interface PagedListCallback {
	public void onPageLoaded(int page, int total, List list);
}
