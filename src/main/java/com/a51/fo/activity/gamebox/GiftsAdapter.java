/*
 * Binds a list of GameItem gifts to list rows for FOGameGiftsActivity. getView inflates
 * item_giftlist only when no recycled row is given and caches its child views in a GiftViewHolder
 * kept as the row tag. It then fills the picture, title, content and descr text, and shows the
 * gift-code line and the layer view according to the item's flags. Last, it attaches four click
 * listeners that are built with this adapter and the row position.
 */
package com.a51.fo.activity.gamebox;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.game.GameItem;
import com.a51.fo.helper.ImageLoaderHelper;

import java.util.ArrayList;

final class GiftsAdapter extends BaseAdapter {

	final FOGameGiftsActivity activity;
	/**
	 * The constructor replaces this empty list with its argument, which may be null; getCount
	 * reports 0 for null.
	 */
	ArrayList gifts = new ArrayList();

	public GiftsAdapter(FOGameGiftsActivity activity, ArrayList gifts) {
		this.activity = activity;
		this.gifts = gifts;
	}

	@Override
	public final int getCount() {
		return gifts != null ? gifts.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id names a slot, not a particular gift.
		return position;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public final View getView(int i, View convertView, ViewGroup parent) {
		GiftViewHolder viewHolder;
		// A row is inflated and looked up only once; later binds reuse the holder from the tag
		// instead of calling findViewById again.
		if (convertView == null) {
			viewHolder = new GiftViewHolder(this, (byte) 0);
			// Inflates with the static current activity rather than the activity field.
			// attachToRoot is false because the list attaches the returned row itself.
			convertView = LayoutInflater.from(FOBaseActivity.currentActivity).inflate(R.layout.item_giftlist, parent, false);
			viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.a51_container);
			viewHolder.layerView = (LinearLayout) convertView.findViewById(R.id.a51_layer);
			viewHolder.picView = (ImageView) convertView.findViewById(R.id.a51_giftpic);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.a51_name);
			viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.a51_description);
			viewHolder.myGiftView = (TextView) convertView.findViewById(R.id.a51_mygift);
			viewHolder.getButton = (TextView) convertView.findViewById(R.id.bt_get);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.a51_time);
			viewHolder.detailButton = (TextView) convertView.findViewById(R.id.a51_detailbtn);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GiftViewHolder) convertView.getTag();
		}

		GameItem gameItem = (GameItem) gifts.get(i);

		ImageLoaderHelper.displayImage(gameItem.getSmallPic(), viewHolder.picView, FOBaseActivity.currentActivity, null);
		viewHolder.nameView.setText(gameItem.getTitle());
		viewHolder.descriptionView.setText(gameItem.getContent());
		viewHolder.timeView.setText(gameItem.getDescr());

		// Both branches set visibility because a recycled row keeps its old state; without the
		// GONE branch, a reused row could show another gift's code.
		if (!gameItem.isFinished()) {
			viewHolder.myGiftView.setVisibility(View.GONE);
		} else {
			viewHolder.myGiftView.setText("点击复制，礼包码：" + gameItem.getExtra());
			viewHolder.myGiftView.setVisibility(View.VISIBLE);
		}

		if (!gameItem.isChecked()) {
			viewHolder.layerView.setVisibility(View.GONE);
		} else {
			viewHolder.layerView.setVisibility(View.VISIBLE);
		}

		// Listeners are rebuilt on every bind so they capture this item and position, not those of
		// the row's previous occupant.
		viewHolder.detailButton.setOnClickListener(new GiftDescToggleClickListener(this, viewHolder, gameItem, i));
		viewHolder.myGiftView.setOnClickListener(new GiftCopyClickListener(this, i));
		viewHolder.container.setOnClickListener(new GiftDetailClickListener(this, i));
		viewHolder.getButton.setOnClickListener(new GiftReceiveClickListener(this, gameItem, i, viewHolder));
		return convertView;
	}
}
