/*
 * Applies a tapped recharge amount option by position. It calls FOMbActivity.selectAmount and then
 * records the position in selectedIndex, the same two steps AmountTextWatcher uses for custom slot
 * 5.
 */
package com.a51.fo.activity.discover;

import android.view.View;
import android.widget.AdapterView;

/**
 * 充值金额选项点击事件
 */
final class PaymentItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final FOMbActivity activity;

	PaymentItemClickListener(FOMbActivity fombactivity) {
		activity = fombactivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		FOMbActivity.selectAmount(activity, i);
		activity.selectedIndex = i;
	}
}
