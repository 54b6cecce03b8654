/*
 * Binds news rows: getView inflates fo_game_news_item only when no recycled row is given, caches
 * its views in a NewsViewHolder tag, and fills them from the GameDetail at that position.
 */
package com.a51.fo.fragment.gamebox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.GameDetail;
import com.a51.fo.helper.ImageLoaderHelper;

import java.util.ArrayList;

final class NewsAdapter extends BaseAdapter
{
	final FOGameBoxFragment fragment;

	private ArrayList news;
	private DownloadActionHandler newsHandler = new NewsStatusCallback(this);

	public NewsAdapter(FOGameBoxFragment fragment, ArrayList news)
	{
		this.fragment = fragment;
		this.news = news;
	}

	@Override
	public final int getCount()
	{
		return news.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return news.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent)
	{
		NewsViewHolder holder;

		if (convertView == null)
		{
			holder = new NewsViewHolder();

			convertView = fragment.inflater.inflate(R.layout.fo_game_news_item,
					parent, false);

			holder.image = ((ImageView) convertView
					.findViewById(R.id.news_item_icon));

			holder.category = ((TextView) convertView
					.findViewById(R.id.news_item_subtitle));

			holder.title = ((TextView) convertView
					.findViewById(R.id.news_item_title));

			holder.language = ((TextView) convertView
					.findViewById(R.id.news_item_time_source));

			convertView.setTag(holder);
		}
		else
		{
			holder = (NewsViewHolder) convertView.getTag();
		}

		// Reads from the list passed to the constructor, not from the fragment's field.
		GameDetail news = (GameDetail) this.news.get(position);

		// The row image is loaded from the value of getRating.
		ImageLoaderHelper.displayImage(news.getRating(), holder.image,
				fragment.context, null);

		// Titles over 30 characters are cut to 30 plus "...", so a 45-character title shows as 33
		// characters; shorter ones show whole.
		String thumbnail = new String(news.getThumbnail());
		if (thumbnail.length() > 30)
		{
			thumbnail = thumbnail.substring(0, 30) + "...";
		}

		holder.title.setText(thumbnail);
		holder.category.setText(news.getCategory());

		// The language value goes into the view with id news_item_time_source.
		holder.language.setText(news.getLanguage());

		return convertView;
	}
}
