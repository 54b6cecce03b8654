/*
 * Caches the child views of one feed card row and gives the card its own ImageGridAdapter, built
 * from the owning FeedAdapter and its context, so the card's pictures render in a nested GridView.
 */
package com.a51.fo.b.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.R;

final class FeedCardHolder {
    final FeedAdapter adapter;
    ImageView avatar;
    TextView title;
    TextView subtitle;
    TextView content;
    TextView publishInfo;
    GridView imageGrid;
    /**
     * Created once per card in the constructor and attached to imageGrid before the holder is
     * stored on the view.
     */
    public ImageGridAdapter imageAdapter;

    public FeedCardHolder(FeedAdapter adapter, View view) {
        this.adapter = adapter;
        avatar = (ImageView)view.findViewById(R.id.avatar);
        title = (TextView)view.findViewById(R.id.title);
        subtitle = (TextView)view.findViewById(R.id.subtitle);
        content = (TextView)view.findViewById(R.id.content);
        publishInfo = (TextView)view.findViewById(R.id.publish_info);
        imageGrid = (GridView)view.findViewById(R.id.imageGridView);
        imageAdapter = new ImageGridAdapter(adapter, adapter.context);
        imageGrid.setAdapter(this.imageAdapter);
        // Storing the holder as the row's tag lets a recycled row view return it through getTag
        // without repeating the findViewById lookups.
        view.setTag(this);
    }
}
