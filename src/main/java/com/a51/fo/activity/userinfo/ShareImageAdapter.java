/*
 * Feeds a grid of share photos from the caller's own path list. Each entry is an image path loaded
 * with Glide, or the "000000" marker, which is drawn as the add-photo drawable. Cells are recycled
 * through a ShareImageHolder kept in the view's tag.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

final class ShareImageAdapter extends BaseAdapter {
    final FOYydbAddShareActivity activity;
    private ArrayList paths;
    private LayoutInflater inflater;

    public ShareImageAdapter(FOYydbAddShareActivity foYydbAddShareActivity, ArrayList arrayList) {
        this.activity = foYydbAddShareActivity;
        // The list is held by reference, so the trim below also changes the caller's list.
        this.paths = arrayList;
        // with four photos chosen, the trailing placeholder is dropped
        if (arrayList.size() == 5) {
            // Whatever entry sits last is removed, leaving four. This assumes the marker is always
            // appended last.
            arrayList.remove(arrayList.size() - 1);
        }
        this.inflater = LayoutInflater.from(foYydbAddShareActivity);
    }

    @Override
    public final int getCount() {
        return this.paths.size();
    }

    @Override
    public final Object getItem(int position) {
        // Entries are cast to String, so any other type in the list throws ClassCastException.
        return (String) this.paths.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShareImageHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ShareImageHolder(this);
            // Inflating with the parent and false keeps the layout's own params without attaching
            // the view twice.
            convertView = this.inflater.inflate(R.layout.item_share_image, parent, false);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.share_image_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShareImageHolder) convertView.getTag();
        }

        String curUrl = (String) this.paths.get(position);
        // The marker needs an exact string match; its cells never go through Glide.
        if (curUrl.equals("000000")) {
            viewHolder.image.setImageResource(R.drawable.share_add_photo);
        } else {
            // centerCrop fills the square cell, cropping the overflow, and crossFade fades the
            // image in once it has loaded.
            Glide.with(this.activity).load(curUrl).centerCrop().crossFade().into(viewHolder.image);
        }
        return convertView;
    }
}
