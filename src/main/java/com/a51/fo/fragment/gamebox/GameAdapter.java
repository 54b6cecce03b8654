/*
 * Binds hot-game rows: getView inflates fo_game_item only for a new row, caches its children in a
 * GameViewHolder tag, and fills them from the GameInfo at that position. It uses the fragment's
 * inflater, context and category, hands the action button to the shared downloadHandler, and
 * registers a DownloadStatusCallback with FOGameBroadcast so download progress reaches the row.
 */
package com.a51.fo.fragment.gamebox;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.GameInfo;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.receiver.FOGameBroadcast;

import java.util.ArrayList;

final class GameAdapter extends BaseAdapter
{
	final FOGameBoxFragment fragment;

	/**
	 * One handler shared by all rows; it wires each row's action button.
	 */
	DownloadActionHandler downloadHandler = new GameStatusCallback(this);
	ArrayList games;

	public GameAdapter(FOGameBoxFragment fragment, ArrayList games)
	{
		this.fragment = fragment;
		this.games = games;
	}

	@Override
	public final int getCount()
	{
		return games.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return (GameInfo) games.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public final View getView(final int position, View convertView,
			ViewGroup parent)
	{
		GameViewHolder holder;
		if (convertView == null)
		{
			holder = new GameViewHolder();

			convertView = fragment.inflater.inflate(R.layout.fo_game_item, parent,
					false);

			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT);

			// AbsListView params make the row fill the list width and wrap its height.
			convertView.setLayoutParams(lp);

			holder.layout = ((RelativeLayout) convertView
					.findViewById(R.id.game_item_layout));

			holder.icon = ((ImageView) convertView
					.findViewById(R.id.game_item_icon));

			holder.name = ((TextView) convertView
					.findViewById(R.id.game_item_title));

			holder.type = ((TextView) convertView
					.findViewById(R.id.game_item_category));

			holder.size = ((TextView) convertView
					.findViewById(R.id.game_item_size));

			holder.progressBar = ((ProgressBar) convertView
					.findViewById(R.id.game_item_progressbar));

			holder.button = ((TextView) convertView
					.findViewById(R.id.game_item_download));

			convertView.setTag(holder);
		}
		else
		{
			holder = (GameViewHolder) convertView.getTag();
		}

		GameInfo game = (GameInfo) games.get(position);

		ImageLoaderHelper.displayImage(game.getGameIcon(), holder.icon,
				fragment.context, null);

		holder.name.setText(game.getGameName());

		holder.type.setText(game.getGameType());

		// A size of 12 is shown as "12M".
		holder.size.setText(game.getGameSize() + "M");

		// Set on every bind because a recycled row may now show another position.
		holder.layout.setOnClickListener(new GameClickListener(this, position));

		// Status 5 gets the open button and its background; any other status gets the download
		// button with the progress bar, tagged "FOMainActivity_" plus category.
		if (game.getGameStatus() == 5)
		{
			holder.button.setText("打开");
			holder.button.setBackgroundResource(R.drawable.bg_game_open);
			downloadHandler.bindOpenButton(holder.button, fragment.context, game);
		}
		else
		{
			downloadHandler.bindDownloadButton(holder.button, holder.progressBar,
					"FOMainActivity_" + fragment.category, fragment.context, game);
		}

		TextView button = holder.button;
		ProgressBar progress = holder.progressBar;

		// Registered on every bind under the game package and that same tag, so status broadcasts
		// reach this row's button and progress bar.
		FOGameBroadcast.addListener(game.getGamePackage(), "FOMainActivity_"
				+ fragment.category, new DownloadStatusCallback(this, position,
				progress, button));

		return convertView;
	}
}
