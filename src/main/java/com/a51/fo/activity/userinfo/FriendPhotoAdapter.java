/*
 * Feeds the activity's album grid. There is one thumbnail cell per URL in photoUrls, plus one
 * trailing cell that only shows the more_photos text. Each thumbnail is loaded through Glide and
 * gets a click listener tied to its position. Cell size comes from the activity's screenWidth and
 * albumRowWidth, so both must be set before the grid lays out.
 */
package com.a51.fo.activity.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.helper.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

final class FriendPhotoAdapter extends BaseAdapter {
	

	private Context context;
	ArrayList photoUrls;
	private ArrayList photoIds;
	final FOUserInfoAcitity activity;

	public FriendPhotoAdapter(FOUserInfoAcitity activity, Context context,
			ArrayList photoUrls, ArrayList id) {
		super();
		this.activity = activity;
		this.context = context;
		this.photoUrls = photoUrls;
		photoIds = id;
	}

	// one extra cell at the end for the "more" entry
	@Override
	public final int getCount(){
		return photoUrls.size() + 1;
	}

	@Override
	public final Object getItem(int position){
		return photoUrls.get(position);
	}

	@Override
	public final long getItemId(int position){
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		// The holder is stored as the view's tag, so recycled views skip inflation and
		// findViewById.
		ItemHolder holder = null;
		if(convertView == null){
			holder = new ItemHolder(this, (byte) 0);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_user_photo, null);
			// The cell side is a quarter of the width left over, and it is fixed at inflation. For
			// example, with screenWidth 1080, albumRowWidth 200 and dip2px(14F) returning 42, each
			// cell is (1080 - 200 - 42) / 4 = 209 px square.
			int width = (this.activity.screenWidth
							- this.activity.albumRowWidth - DensityUtil.dip2px(14F)) / 4;
			convertView.setLayoutParams(new AbsListView.LayoutParams(width,
					width));
			holder.image = (ImageView) convertView
					.findViewById(R.id.user_photo_image);
			holder.text = (TextView) convertView.findViewById(R.id.more_photos);
			convertView.setTag(holder);
		}else{
			holder = (ItemHolder) convertView.getTag();
		}
		// Positions below the list size are photos; the position equal to the size is the extra
		// cell that only makes the text visible.
		if (position < photoUrls.size()) {
			holder.text.setVisibility(View.GONE);
			// Glide's into() replaces any earlier request on the same ImageView, so a recycled
			// cell does not end up showing a stale photo. DiskCacheStrategy.ALL caches both the
			// source and the resized image.
			Glide.with(activity)
			.load((String) photoUrls.get(position))
			.placeholder(R.mipmap.photo_placeholder)
			.error(R.mipmap.photo_placeholder)
			.listener(new FriendPhotoLoadCallback(this, position))
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(holder.image);
			
			holder.image.setOnClickListener(new FriendPhotoClickListener(this,
					position));
		} else {
			holder.text.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
