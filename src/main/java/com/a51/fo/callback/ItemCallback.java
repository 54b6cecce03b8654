/*
 * Receives one lottery item result through one callback method.
 */
package com.a51.fo.callback;

import com.a51.fo.model.yydb.LotteryItem;

public interface ItemCallback {
	public void onItem(LotteryItem result);
}
