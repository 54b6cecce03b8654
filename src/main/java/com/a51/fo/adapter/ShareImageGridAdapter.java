/*
 * Shows the images of one shared entry as a grid. Each item's string form is treated as an image
 * address and loaded through ImageLoaderHelper into a square ImageView whose side is taken from
 * the owning ShareListAdapter's imageSize. setImages swaps the whole backing list. getView reuses
 * cell views through a holder kept in the view tag, and on every bind it attaches a new click
 * listener carrying this adapter and the position.
 */
package com.a51.fo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.a51.fo.R;
import com.a51.fo.helper.ImageLoaderHelper;
import com.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

final class ShareImageGridAdapter extends BaseAdapter {
    Context     context;
    List images;
    final ShareListAdapter owner;

    public ShareImageGridAdapter(ShareListAdapter listAdapter, Context context) {
        owner = listAdapter;
        images = new ArrayList();
        this.context = context;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list
     * appear here; passing null makes getCount throw.
     */
    public final void setImages(List images) {
        this.images = images;
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.images.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell positions apart.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShareImageViewHolder viewHoder;
        if (convertView == null) {
            viewHoder = new ShareImageViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.grid_view_image_item, null);
            viewHoder.imageView = (ImageView) convertView.findViewById(R.id.iamge_item);
            // Width and height both come from owner.imageSize, making each cell square; the size
            // is applied only when a cell is first inflated.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(owner.imageSize, owner.imageSize);
            viewHoder.imageView.setLayoutParams(lp);
            convertView.setTag(viewHoder);
        } else {
            viewHoder = (ShareImageViewHolder) convertView.getTag();
        }
        Logger.debug("fuck of :" + getItem(position).toString());
        // Empty strings skip loading, and a recycled ImageView is not cleared here.
        if (!"".equals(getItem(position).toString())) {
            ImageLoaderHelper.displayImage(getItem(position).toString(), viewHoder.imageView, context, null);
        }

        // A fresh listener is set on each bind so a click carries the current position, not the
        // one the recycled view was created for.
        viewHoder.imageView.setOnClickListener(new ShareImageClickListener(this, position));
        return convertView;
    }
}
