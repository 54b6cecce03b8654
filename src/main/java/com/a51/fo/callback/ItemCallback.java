package com.a51.fo.callback;

import com.a51.fo.lottery.model.LotteryItem;

public interface ItemCallback {
	public void onItem(LotteryItem result);
}
