/*
 * Opens a grid cell's link in FOWebViewActivity with a fixed title, starting it from the owning
 * adapter's activity.
 */
package com.a51.fo.activity.discover;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.FOWebViewActivity;

/**
 * 资讯点击事件
 */
final class NewsClickListener implements android.view.View.OnClickListener {
	/**
	 * Used only to reach the activity through its adapter.
	 */
	final SectionHolder holder;
	final String url;

	NewsClickListener(SectionHolder viewholder, String s) {
		holder = viewholder;
		url = s;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(holder.owner.activity, FOWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", "资讯");
		holder.owner.activity.startActivity(intent);
	}
}
