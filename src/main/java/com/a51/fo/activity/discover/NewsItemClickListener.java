/*
 * Opens the news link of a single-news row in FOWebViewActivity with a fixed title. The URL is
 * read from the message at click time, and the activity is started from the adapter's activity.
 */
package com.a51.fo.activity.discover;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.FOWebViewActivity;
import com.a51.fo.model.bean.PushMessage;

/**
 * 新闻点击事件
 */
final class NewsItemClickListener implements android.view.View.OnClickListener {
	/**
	 * Used only to reach the activity through its adapter.
	 */
	final NewsItemHolder holder;
	final PushMessage message;

	NewsItemClickListener(NewsItemHolder viewholder, PushMessage message1) {
		holder = viewholder;
		message = message1;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(holder.owner.activity, FOWebViewActivity.class);
		intent.putExtra("url", message.news.url);
		intent.putExtra("title", "资讯");
		holder.owner.activity.startActivity(intent);
	}

}
