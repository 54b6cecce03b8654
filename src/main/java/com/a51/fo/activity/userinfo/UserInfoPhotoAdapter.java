/*
 * Adapter for the user-info photo grid. Each cell is a square sized from the screen width. It
 * loads photos.get(position) with Glide, using the same placeholder while loading and on error.
 * PhotoLoadListener and PhotoClickListener each receive this adapter and the cell's position.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.a51.fo.helper.DensityUtil;

import java.util.ArrayList;

final class UserInfoPhotoAdapter extends BaseAdapter {
    final FOUserInfoAcitity activity;
    private Context context;
    /**
     * Package-visible; getCount and getItem read it, so it alone sets the grid's size.
     */
    ArrayList photos;
    private ArrayList thumbs;

    public UserInfoPhotoAdapter(FOUserInfoAcitity infoActivity, Context context2, ArrayList list, ArrayList list2) {
        this.activity = infoActivity;
        this.context = context2;
        this.photos = list;
        this.thumbs = list2;
    }

    @Override
    public final int getCount() {
        return this.photos.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.photos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        PhotoHolder holder;
        if (convertView == null) {
            holder = new PhotoHolder(this, (byte) 0);
            // With a null parent the root layout's XML params are lost, which is why explicit
            // params are set below.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_user_photo, null);
            // four square cells per row
            int cellSize = (this.activity.screenWidth - this.activity.albumRowWidth - DensityUtil.dpToPx(14.0F)) / 4;
            // Size is set only when the view is created; recycled cells keep it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            holder.image = (ImageView) convertView.findViewById(R.id.user_photo_image);
            convertView.setTag(holder);
        } else {
            holder = (PhotoHolder) convertView.getTag();
        }
        // DiskCacheStrategy.ALL stores both the source image and the resized result on disk.
        Glide.with(this.activity).load((String) this.photos.get(position)).placeholder(R.mipmap.photo_placeholder).error(R.mipmap.photo_placeholder).listener(new PhotoLoadListener(this, position)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.image);
        // A new listener on each bind makes recycled cells report their current position, not the
        // one they were created for.
        holder.image.setOnClickListener(new PhotoClickListener(this, position));
        return convertView;
    }
}
