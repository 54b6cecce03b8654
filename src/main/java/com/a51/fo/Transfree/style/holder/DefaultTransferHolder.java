/*
 * Transfer asks this holder for a progress view for each page and for one index label, and calls
 * updateIndex on each page change.
 */
package com.a51.fo.Transfree.style.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Default look of the image viewer: a spinner while a page loads and a "n/total" index. */
public class DefaultTransferHolder {
    public View createProgress(Context context) {
        return new ProgressBar(context);
    }

    public TextView createIndex(Context context) {
        TextView index = new TextView(context);
        index.setTextColor(Color.WHITE);
        index.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        index.setPadding(0, pad, 0, pad);
        return index;
    }

    public void updateIndex(TextView index, int position, int count) {
        // position is zero-based, so page 0 of 3 shows "1/3". A single image shows no index.
        index.setText(count > 1 ? (position + 1) + "/" + count : "");
    }
}
