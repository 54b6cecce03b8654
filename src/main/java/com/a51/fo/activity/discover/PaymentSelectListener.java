/*
 * Keeps one radio button checked among the visible payment rows. It records the tapped row's
 * PayType, read from the adapter item map under "key", as the activity's pay channel.
 */
package com.a51.fo.activity.discover;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.a51.fo.R;
import com.a51.fo.account.PayType;
import com.util.log.Logger;

/**
 * 支付方式选择事件<br/>
 */
final class PaymentSelectListener implements android.widget.AdapterView.OnItemClickListener {
	final FOMbActivity activity;

	PaymentSelectListener(FOMbActivity fombactivity) {
		activity = fombactivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		for (int j = 0; j < adapterview.getChildCount(); j++) {
			RadioButton radioButton = (RadioButton) adapterview.getChildAt(j).findViewById(R.id.radioButton);
			// Child views cover only visible rows, so child j is adapter position firstVisible +
			// j. For example, with first visible row 3, tapping position 5 checks child 2.
			if (i == adapterview.getFirstVisiblePosition() + j) {
				radioButton.setChecked(true);
			} else {
				radioButton.setChecked(false);
			}
		}
		// PayClickListener later pays with whichever channel was tapped last.
		activity.payChannel = (PayType) activity.payChannelAdapter.getItemMap(i).get("key");
		Logger.debug((new StringBuilder()).append("position:").append(i).toString(), new Object[0]);
		Logger.debug((new StringBuilder()).append("onClick:").append(activity.payChannel).toString(), new Object[0]);
	}
	
}
