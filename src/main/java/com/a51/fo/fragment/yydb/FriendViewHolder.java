/*
 * View holder for one friend grid cell. It looks up the avatar image, name text and container
 * layout once, when it is created, so binding code can reuse them without searching the view
 * again. AvatarTarget's retry writes into avatarView.
 */
package com.a51.fo.fragment.yydb;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;

final class FriendViewHolder extends RecyclerView.ViewHolder {
    final FriendGridAdapter adapter;
    ImageView avatarView;
    TextView nameView;
    RelativeLayout container;

    public FriendViewHolder(FriendGridAdapter adapter,View view) {
        super(view);
        this.adapter = adapter;
        // findViewById returns null when an id is missing from the inflated cell layout, so these
        // fields rely on the layout defining all three ids.
        avatarView = (ImageView) view.findViewById(R.id.imageView);
        nameView = (TextView) view.findViewById(R.id.textView);
        container = (RelativeLayout) view.findViewById(R.id.container);
    }
}
