/*
 * Starts a purchase when the buy button is tapped. It shows a loading toast and reads the chosen
 * count from the detail fragment's participate dialog. It sends that count, the award id and the
 * firstLoad flag to TreasureApi.checkEntry, and BuyResultCallback gets the reply.
 */
package com.a51.fo.fragment.yydb;

import android.view.View;

import com.a51.fo.helper.ToastUtil;
import com.a51.fo.f.treasure.TreasureApi;

final class BuyClickListener implements android.view.View.OnClickListener {

	final FOYYDBDetailFragment fragment;

	BuyClickListener(FOYYDBDetailFragment fOYYDBDetailFragment) {
		fragment = fOYYDBDetailFragment;
	}

	@Override
	public final void onClick(View view) {
		ToastUtil.showLoading(fragment.context, "\u95EA\u8D2D\u4E2D\u2026");
		int count = fragment.participateDialog.getCount();
		TreasureApi.checkEntry(fragment.award.getId(), count,
				fragment.firstLoad, new BuyResultCallback(this));

	}
}
