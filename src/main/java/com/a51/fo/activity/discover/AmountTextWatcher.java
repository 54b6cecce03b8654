/*
 * Mirrors the custom amount typed on the recharge screen into the activity's sixth amount slot and
 * selects that slot. Only afterTextChanged does any work, and empty text leaves the previous
 * selection untouched.
 */
package com.a51.fo.activity.discover;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 充值金额文本输入监听
 */
final class AmountTextWatcher implements TextWatcher {
	final FOMbActivity activity;

	AmountTextWatcher(FOMbActivity fombactivity) {
		activity = fombactivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (!"".equals(editable.toString())) {
			// Round-tripping through Integer normalizes the text, so "007" is stored as "7". Text
			// that is not a whole number within int range throws NumberFormatException here.
			activity.amountLabels[5] = (new Integer(editable.toString())).toString();
			FOMbActivity.selectAmount(activity, 5);
			if (activity.selectedIndex != 5) {
				activity.selectedIndex = 5;
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {

	}
}
