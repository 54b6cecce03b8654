/*
 * Opens the detail screen for a banner entry. ids maps the index i to an item id, and
 * BannerLoadCallback fills ids in the same order as the image URLs. The id goes into a fresh
 * LotteryItem, which is passed to FOYydbDetailActivity under the "yydb" extra.
 */
package com.a51.fo.fragment.yydb;

import android.content.Intent;

import com.a51.fo.activity.userinfo.FOYydbDetailActivity;
import com.a51.fo.model.yydb.LotteryItem;
import com.panxw.android.imageindicator.g;

import java.util.ArrayList;

final class BannerClickListener implements g {

	final ArrayList ids;
	final BannerLoadCallback outer;

	BannerClickListener(BannerLoadCallback bannerloadcallback,
			ArrayList arraylist) {
		outer = bannerloadcallback;
		ids = arraylist;
	}


	@Override
	public final void a(int i) {
		Intent intent = new Intent(outer.fragment.context,
				FOYydbDetailActivity.class);
		LotteryItem lotteryitem = new LotteryItem();
		// Only the id is set on the item. An i outside the range of ids throws
		// IndexOutOfBoundsException.
		lotteryitem.setId(((Integer) ids.get(i)).intValue());
		intent.putExtra("yydb", lotteryitem);
		outer.fragment.startActivity(intent);
	}
}
