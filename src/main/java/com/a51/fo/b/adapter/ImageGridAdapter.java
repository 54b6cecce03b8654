/*
 * Supplies square thumbnail cells for the image grid inside a feed row. FeedAdapter.getView
 * replaces both URL lists and then calls notifyDataSetChanged. Cell size comes from the owning
 * FeedAdapter's imageSize. Each cell's click listener receives the cell position, so bigImageUrls
 * must stay index-aligned with imageUrls.
 */
package com.a51.fo.b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.a51.fo.R;
import com.a51.fo.helper.ImageLoaderHelper;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

final class ImageGridAdapter extends BaseAdapter {

    /**
     * Owning feed adapter, read only for imageSize.
     */
    final FeedAdapter feedAdapter;
    /**
     * Starts empty, so getCount is 0 until the first setImageUrls call.
     */
    List imageUrls = new ArrayList();
    List bigImageUrls = new ArrayList();
    Context context;

    public ImageGridAdapter(FeedAdapter feedAdapter, Context context) {
        this.feedAdapter = feedAdapter;
        this.context = context;
    }

    public final void setBigImageUrls(List bigImageUrls) {
        this.bigImageUrls = bigImageUrls;
    }

    private String getUrl(int position) {
        // Elements are cast to String, so a non-String entry throws ClassCastException.
        return (String)imageUrls.get(position);
    }

    public final void setImageUrls(List imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override public final int getCount() {
        // The count comes from the small-image list only; bigImageUrls is not checked here.
        return this.imageUrls.size();
    }

    @Override public final Object getItem(int position) {
        return getUrl(position);
    }

    @Override public final long getItemId(int position) {
        return position;
    }

    @Override public final View getView(int position, View view, ViewGroup parent) {
        ImageGridHolder holder;

        RelativeLayout.LayoutParams params;
        if(view == null) {
            // The holder is created once per inflated cell and then travels with the view through
            // its tag.
            holder = new ImageGridHolder(this, (byte)0);
            view = LayoutInflater.from(this.context).inflate(R.layout.item_image_grid, null);
            holder.image = ((ImageView)view.findViewById(R.id.image));

            // Width and height are both imageSize, which makes every cell square and a quarter of
            // the screen width.
            params = new RelativeLayout.LayoutParams(this.feedAdapter.imageSize, this.feedAdapter.imageSize);
            holder.image.setLayoutParams(params);
            view.setTag(holder);
        } else {
            holder = (ImageGridHolder)view.getTag();
        }

        Logger.debug("fuck of :" + this.getUrl(position).toString(), new Object[0]);
        String url = this.getUrl(position).toString();
        if (url != "") {
            holder.image.setTag(url);
            // The placeholder is shown first, so a reused cell does not show the previous image
            // while the new one loads.
            holder.image.setImageResource(R.drawable.default_avatar_small);
            if ((holder.image.getTag() != null) && holder.image.getTag().equals(url)) {
                ImageLoaderHelper.displayImage(url, holder.image,context, null);
            }
        }

        // The listener is given the cell position rather than the URL.
        holder.image.setOnClickListener(new ImageClickListener(this, position));
        return view;
    }
}
