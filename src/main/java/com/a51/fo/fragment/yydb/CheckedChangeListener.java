/*
 * Copies a checkbox's state into the detail fragment's firstLoad flag, which BuyClickListener
 * later sends with a purchase.
 */
package com.a51.fo.fragment.yydb;

import android.widget.CompoundButton;

final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

	final FOYYDBDetailFragment fragment;

	CheckedChangeListener(FOYYDBDetailFragment fOYYDBDetailFragment) {
		fragment = fOYYDBDetailFragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
		fragment.firstLoad = isChecked;
		// Passes the dialog's current count back to setCount unchanged, as a string, only after
		// firstLoad holds the new value.
		fragment.participateDialog.setCount(String.valueOf(fragment.participateDialog.getCount()));
	}
}
