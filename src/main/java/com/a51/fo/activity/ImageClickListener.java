/*
 * Opens the full-image viewer for one grid cell. On click it points the adapter's shared transfer
 * task at this cell's position and refreshes the task's image views from the grid. It then starts
 * the task and pauses Glide while the viewer is shown.
 */
package com.a51.fo.activity;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
     final ImageGridAdapter adapter;
     final int position;

    ImageClickListener(ImageGridAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public final void onClick(View v) {
        adapter.transferTask.setPosition(position);
        // The views are collected at click time because the adapter inflates a new cell view on
        // every getView call.
        adapter.transferTask.setImageViews(FONewStateActivity.collectImageViews(adapter.urls.size(), adapter.gridView));
        adapter.transferManager.start(adapter.transferTask).addCallback(new ImageTransferCallback(this));
    }
}
