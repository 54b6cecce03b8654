/*
 * Receives a page change with old and new page numbers and items.
 */
package com.a51.fo.callback;

import java.util.List;

public interface PagedListListener {
	public void onPageChanged(int oldPage, int newPage, List list);
}
