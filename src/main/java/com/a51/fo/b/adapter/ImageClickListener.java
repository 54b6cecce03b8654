/*
 * Opens the full-screen image viewer when a grid cell is tapped, passing the grid adapter's
 * large-image URL list and the tapped cell's index as extras.
 */
package com.a51.fo.b.adapter;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.FOImageShowActivity;

import java.util.ArrayList;

final class ImageClickListener implements View.OnClickListener {

    final ImageGridAdapter adapter;
    final int position;

    ImageClickListener(ImageGridAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public final void onClick(View view) {
        // When the adapter has no image URLs, the tap does nothing.
        if (adapter.imageUrls.size() > 0) {
            Intent intent = new Intent(adapter.context, FOImageShowActivity.class);
            intent.putStringArrayListExtra("com.a51.fo.show", (ArrayList)(this.adapter.bigImageUrls));
            // The index comes from construction, not from the clicked view.
            intent.putExtra("position", this.position);
            adapter.context.startActivity(intent);
        }
    }
}
