/*
 * Adapter for the picture grid inside one status row. It shows thumbnail urls as square cells, and
 * on a click it hands the matching large-image list to a transfer task for full-screen viewing.
 * Cell size comes from the activity's count field, which NewStateAdapter sets from the screen
 * width just before creating this adapter, so the two must stay in step. One TransferTask is built
 * per adapter and shared by every cell's click listener, which sets the position on it before each
 * start.
 */
package com.a51.fo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.a51.fo.R;
import com.a51.fo.Transfree.style.holder.DefaultTransferHolder;
import com.a51.fo.Transfree.transfer.TransferManager;
import com.a51.fo.Transfree.transfer.TransferTask;
import com.a51.fo.Transfree.transfer.TransferTaskBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

final class ImageGridAdapter extends BaseAdapter {

    /**
     * Thumbnail urls. Their count drives both getCount and the choice between full-width and
     * half-width cells.
     */
    ArrayList urls;
    TransferManager transferManager;
    TransferTask transferTask;
    GridView gridView;
    private Context context;
    private ArrayList bigUrls;
    final FONewStateActivity activity;

    public ImageGridAdapter(FONewStateActivity activity,ArrayList smallUrls, ArrayList bigUrls, Context context, GridView gridView) {
        this.activity=activity;
        this.context = context;
        this.gridView = gridView;
        this.urls = smallUrls;
        this.bigUrls = bigUrls;
        transferManager = TransferManager.getInstance(context);
        // The task receives both url lists, so index i of smallUrls and bigUrls must describe the
        // same picture.
        transferTask = new TransferTaskBuilder().setBigUrls(bigUrls)
                .setUrls(smallUrls)
                .enableCache()
                .enableProgress()
                .enableAsync()
                .setListener(new DefaultTransferHolder())
                .enableThumbnail()
                .setOwner(activity.dataHelper)
                .build();
    }

    @Override
    public final int getCount() {
        return urls.size();
    }

    @Override
    public final Object getItem(int position) {
        return (String) urls.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is not reused, so each cell gets
        // its own layout params and listeners.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fo_new_state_item_grid, null);
        ImageView pocketImageView = (ImageView) view.findViewById(R.id.iv_item);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pocketImageView.getLayoutParams();
        // A single image takes the whole width count. Otherwise each cell is half of it by integer
        // division, so count 945 gives 472-pixel cells.
        if (urls.size() == 1) {
            layoutParams.width = activity.count;
            layoutParams.height = activity.count;
        } else {
            layoutParams.width = activity.count / 2;
            layoutParams.height = activity.count / 2;
        }
        pocketImageView.setLayoutParams(layoutParams);

        String url = (String) urls.get(position);

        Glide.with(activity)
                .load(url)
                .placeholder(R.drawable.default_bg_2)
                .error(R.drawable.default_bg_2)
                .listener(new ImageLoadListener(this,url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(pocketImageView);
        // The listener keeps only the position and reads the transfer task from this adapter at
        // click time.
        pocketImageView.setOnClickListener(new ImageClickListener(this,position));
        return view;
    }

}
