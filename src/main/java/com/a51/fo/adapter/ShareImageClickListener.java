/*
 * Opens FOImageShowActivity for a tapped share image, passing the adapter's whole image list and
 * the tapped index. It does nothing while the list is empty.
 */
package com.a51.fo.adapter;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.FOImageShowActivity;

import java.util.ArrayList;

final class ShareImageClickListener implements View.OnClickListener {
    final int position;
    final ShareImageGridAdapter adapter;

    ShareImageClickListener(ShareImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.images.size() > 0) {
            Intent intent = new Intent(adapter.context, FOImageShowActivity.class);
            // The cast requires the images list to be an ArrayList of strings at run time.
            intent.putStringArrayListExtra("com.a51.fo.show", (ArrayList<String>)adapter.images);
            intent.putExtra("position", position);
            adapter.context.startActivity(intent);
        }
    }
}
