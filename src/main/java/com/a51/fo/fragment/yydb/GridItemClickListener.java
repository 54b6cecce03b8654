/*
 * Opens the detail screen for a tapped grid cell, passing the LotteryItem at that position under
 * the "yydb" extra.
 */
package com.a51.fo.fragment.yydb;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.a51.fo.activity.userinfo.FOYydbDetailActivity;
import com.a51.fo.model.yydb.LotteryItem;
import com.logging.core.Logger;

final class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final FOYYDBFragment fragment;

	GridItemClickListener(FOYYDBFragment fOYYDBFragment) {
		fragment = fOYYDBFragment;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
		Logger.debug("yydb_gridview click", new Object[0]);
		Intent intent = new Intent(fragment.context, FOYydbDetailActivity.class);
		// position indexes the fragment's items list directly, so the grid must show items in list
		// order. Each element must be a LotteryItem, or the cast throws ClassCastException.
		intent.putExtra("yydb", (LotteryItem) fragment.items.get(position));
		fragment.startActivity(intent);
	}
}
