package com.a51.fo.activity.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.f_2;
import com.a51.fo.helper.DensityUtil;

import java.util.ArrayList;

final class UserInfoPhotoAdapter extends BaseAdapter {
    final FOUserInfoAcitity activity;
    private Context context;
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
            convertView = LayoutInflater.from(this.context).inflate(2130968706, null);
            // four square cells per row
            int cellSize = (this.activity.screenWidth - this.activity.padding - DensityUtil.dpToPx(14.0F)) / 4;
            convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            holder.image = (ImageView) convertView.findViewById(2131558940);
            convertView.setTag(holder);
        } else {
            holder = (PhotoHolder) convertView.getTag();
        }
        f_2.a(this.activity).a((String) this.photos.get(position)).a(2130903045).b(2130903045).a(new PhotoLoadListener(this, position)).a(com.bumptech.glide.d.b.e_2.ALL).a(holder.image);
        holder.image.setOnClickListener(new PhotoClickListener(this, position));
        return convertView;
    }
}
