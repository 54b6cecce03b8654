/*
 * Handles the pay button. It reads the label at the selected index, turns "其他金额" into 0, and
 * rejects amounts below activity.otherAmountIndex with a toast. Otherwise, if a pay channel is
 * chosen, it stores the amount on the recharge session and starts payment through PayManager.
 */
package com.a51.fo.activity.discover;

import android.view.View;
import android.widget.Toast;

import com.a51.fo.R;
import com.a51.fo.account.PayManager;
import com.a51.fo.account.PayType;

/**
 * 点击支付操作
 */
final class PayClickListener implements View.OnClickListener {
	final FOMbActivity activity;

	PayClickListener(FOMbActivity fombactivity) {
		activity = fombactivity;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.button_pay) {
			String amount = activity.amountLabels[activity.selectedIndex];
			if (amount.equals("其他金额")) {
				amount = "0";
			}
			// With otherAmountIndex 10, "5" is refused and "20" proceeds. "其他金额" becomes 0, so it
			// is refused whenever the minimum is above 0. A non-numeric label throws here.
			if (Integer.valueOf(amount).intValue() < activity.otherAmountIndex) {
				Toast.makeText(activity, "金额必须不小于" + activity.otherAmountIndex + "元", Toast.LENGTH_SHORT).show();
			} else {
				if (activity.payChannel != PayType.none) {
					// The Integer round trip normalises the text, so "020" is stored as "20".
					activity.rechargeSession.amount = Integer.valueOf(amount).toString();
					PayManager.getInstance().pay(activity, activity.payChannel, activity.rechargeSession, activity.rechargeResultCallback);
				} else {
					Toast.makeText(activity, "请选择支付方式", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
