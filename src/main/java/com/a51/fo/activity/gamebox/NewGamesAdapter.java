/*
 * Binds GameInfo entries to grid cells inflated from item_appgrid, caching views in a ViewHolder
 * kept as the tag. Each bind fills the icon, name, type and size, then sets up the action button
 * from the game's status. Status 5 gets the "打开" label and statusCallback.bindOpenButton; any
 * other status goes to bindDownloadButton along with the progress bar. The adapter also registers
 * a GameStatusCallback with FOGameBroadcast for the game's package under the tag
 * FONewGamesActivity.
 */
package com.a51.fo.activity.gamebox;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.GameInfo;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.receiver.FOGameBroadcast;

import java.util.ArrayList;

	final class NewGamesAdapter extends BaseAdapter {

		final FONewGamesActivity activity;
		ArrayList games;

		public NewGamesAdapter(FONewGamesActivity activity, ArrayList games) {
			this.activity = activity;
			this.games = games;
		}

		@Override
		public final int getCount() {
			// There is no null check here, unlike GiftsAdapter, so the list must be non-null
			// before the adapter is set.
			return games.size();
		}

		@Override
		public final Object getItem(int position) {
			return (GameInfo) games.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public final View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder(this);
				convertView = LayoutInflater.from(FOBaseActivity.currentActivity).inflate(R.layout.item_appgrid, parent, false);
				// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so a cell fills its column width
				// and takes its content's height; the grid needs AbsListView.LayoutParams on its
				// children.
				android.widget.AbsListView.LayoutParams layoutParams = new android.widget.AbsListView.LayoutParams(-1,
						-2);
				convertView.setLayoutParams(layoutParams);

				viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.a51_container);
				viewHolder.icon = (ImageView) convertView.findViewById(R.id.a51_gameicon);
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.a51_gamename);
				viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.a51_gamedescription);
				viewHolder.sizeView = (TextView) convertView.findViewById(R.id.a51_gamesize);
				viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.a51_progressbar);
				viewHolder.actionButton = (TextView) convertView.findViewById(R.id.action_button);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			GameInfo gameInfo = (GameInfo) games.get(position);
			ImageLoaderHelper.displayImage(gameInfo.getGameIcon(), viewHolder.icon, FOBaseActivity.currentActivity, null);
			viewHolder.nameView.setText(gameInfo.getGameName());
			viewHolder.descriptionView.setText(gameInfo.getGameType());
			// The size gets an "M" suffix, so 12 shows as "12M".
			viewHolder.sizeView.setText(gameInfo.getGameSize() + "M");
			viewHolder.container.setOnClickListener(new GameItemClickListener(this, position));

			// The button is set up anew on every bind because a recycled cell still carries the
			// previous game's label and click handling.
			if (gameInfo.getGameStatus() == 5) {
				viewHolder.actionButton.setText("打开");
				viewHolder.actionButton.setBackgroundResource(R.drawable.a51_openbutton);
				statusCallback.bindOpenButton(viewHolder.actionButton, FOBaseActivity.currentActivity, gameInfo);
			} else {
				statusCallback.bindDownloadButton(viewHolder.actionButton, viewHolder.progressBar, "FONewGamesActivity",
						FOBaseActivity.currentActivity, gameInfo);
			}
			TextView actionButton = viewHolder.actionButton;
			ProgressBar progressBar = viewHolder.progressBar;
			// addListener is called on every bind, including rebinds of the same position, with
			// this cell's position, progress bar and button.
			FOGameBroadcast.addListener(gameInfo.getGamePackage(), "FONewGamesActivity",
					new GameStatusCallback(this, position, progressBar, actionButton));

			return convertView;
		}

		/**
		 * One instance is shared by all cells; it is created with the adapter, before any getView
		 * call.
		 */
		DownloadActionHandler statusCallback = new NewGamesStatusCallback(this);
	}
