/*
 * Holds the views of one new-games grid cell, found once at inflation and stored as the cell's
 * tag, so NewGamesAdapter.getView can reuse them when the cell is recycled.
 */
package com.a51.fo.activity.gamebox;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {
		public RelativeLayout container;
		public ImageView icon;

		public TextView nameView;
		public TextView descriptionView;
		public TextView sizeView;
		public ProgressBar progressBar;
		public TextView actionButton;
		final NewGamesAdapter adapter;

		ViewHolder(NewGamesAdapter adapter) {
			this.adapter = adapter;
		}
	}
