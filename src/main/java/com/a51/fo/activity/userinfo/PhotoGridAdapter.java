/*
 * Supplies the photo grid of FOUserDetailPhotoActivity, with one cell per URL in photoUrls. Each
 * cell loads its URL through Glide into a square ImageView. A click listener opens the activity's
 * transfer viewer at that cell's position. The square side is computed once per inflated view from
 * the activity's screenWidth.
 */
package com.a51.fo.activity.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.a51.fo.R;
import com.a51.fo.helper.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

final class PhotoGridAdapter extends BaseAdapter {
	private Context context;
	List photoUrls;
	final FOUserDetailPhotoActivity activity;

	public PhotoGridAdapter(FOUserDetailPhotoActivity activity, Context context, List photoUrls) {
		super();
		this.activity = activity;
		this.context = context;
		this.photoUrls = photoUrls;
	}

	@Override
	public final int getCount(){
		return photoUrls.size();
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
		PhotoViewHolder holder = null;
		if(convertView == null){
			holder = new PhotoViewHolder(this, (byte) 0);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_user_album, null);
			// three square thumbnails per row
			int width = (this.activity.screenWidth - DensityUtil.dip2px(30F)) / 3;
			// For example, with screenWidth 1080 and dip2px(30F) returning 90, each side is (1080
			// - 90) / 3 = 330 px. The cast below requires the image's params in item_user_album to
			// be RelativeLayout.LayoutParams.
			holder.image = (ImageView) convertView
					.findViewById(R.id.user_album_item);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image
					.getLayoutParams();
			params.width = width;
			params.height = width;
			holder.image.setLayoutParams(params);
			convertView.setTag(holder);
		}else{
			holder = (PhotoViewHolder)convertView.getTag();
		}
		// Each bind creates a new load listener and click listener for the current position, so a
		// recycled view always acts on the item it now shows.
		final String photoUrl = (String)photoUrls.get(position);
		Glide.with(activity)
		.load(photoUrl)
		.placeholder(R.mipmap.photo_placeholder)
		.error(R.mipmap.photo_placeholder)
		.listener(new PhotoLoadCallback(this, photoUrl))
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into(holder.image);
		holder.image.setOnClickListener(new PhotoGridClickListener(this, position));
		return convertView;
	}
}
