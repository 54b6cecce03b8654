/*
 * Adapter for a two-column album list whose entries are GameItem objects. Each cell shows the
 * item's icon, resolved through toImageUrl and loaded with Glide, with the cover string as its
 * caption. Clicks go to UserPhotoClickListener with the bound item. Image sizes are set once per
 * inflated view and reused when the view is recycled.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.a51.fo.account.GameItem;
import com.a51.fo.helper.DensityUtil;
import com.a51.fo.helper.StringUtil;

import java.util.ArrayList;

final class UserPhotoAdapter extends BaseAdapter {
    final FOUserPhotoActivity activity;
    private Context context;
    private ArrayList photos;

    public UserPhotoAdapter(FOUserPhotoActivity activity2, Context context2, ArrayList list) {
        this.activity = activity2;
        this.context = context2;
        this.photos = list;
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
    public final View getView(int position, View convertView, ViewGroup parent) {
        UserPhotoHolder holder;
        if (convertView == null) {
            holder = new UserPhotoHolder(this, (byte) 0);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_user_album, null);
            // Example: screenWidth 1080 and dpToPx(30) giving 90 yield (1080 - 90) / 2 = 495 px
            // for both the width and the height.
            int singleTall = (this.activity.screenWidth - DensityUtil.dpToPx(30.0f)) / 2;
            holder.image = (ImageView) convertView.findViewById(R.id.user_album_item);
            holder.text = (TextView) convertView.findViewById(R.id.user_album_text);
            // The cast needs the image's parent in item_user_album to be a RelativeLayout;
            // otherwise it throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            params.width = singleTall;
            params.height = singleTall;
            // The params are changed in place and set again so the new size is applied to the
            // view.
            holder.image.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (UserPhotoHolder) convertView.getTag();
        }
        // Every entry must be a GameItem, or the cast fails.
        GameItem photo = (GameItem) this.photos.get(position);
        Glide.with(this.activity).load(StringUtil.toImageUrl(photo.getIcon())).placeholder(R.mipmap.photo_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.image);
        // getCover supplies the caption text, not an image.
        holder.text.setText(photo.getCover());
        // The listener is rebuilt on each bind so a recycled cell reports the item now shown.
        holder.image.setOnClickListener(new UserPhotoClickListener(this, photo));
        return convertView;
    }
}
