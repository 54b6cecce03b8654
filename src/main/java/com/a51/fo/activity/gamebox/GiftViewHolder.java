/*
 * Holds references to the views of one gift entry, set from outside through the public fields,
 * plus the GiftsAdapter passed in. The byte argument is not stored.
 */
package com.a51.fo.activity.gamebox;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GiftViewHolder {
	public RelativeLayout container;
	public LinearLayout layerView;
	public ImageView picView;
	public TextView nameView;
	public TextView descriptionView;
	public TextView myGiftView;
	public TextView getButton;
	public TextView timeView;
	public TextView detailButton;
	final GiftsAdapter adapter;

	GiftViewHolder(GiftsAdapter adapter, byte b) {
		this.adapter = adapter;
	}
}
