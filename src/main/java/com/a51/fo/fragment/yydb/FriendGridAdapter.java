/*
 * Binds MmInfo entries to grid cells one third of the fragment's list width, each showing a
 * nickname and a circle-cropped avatar loaded through Glide. Binding reads and writes the
 * fragment's loaded, isRefreshing and nextPageIndex state to decide which cells play an enter
 * animation. Each cell's click goes to an AvatarClickListener holding the position it was bound
 * at.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.a51.fo.account.MmInfo;
import com.a51.fo.helper.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

final class FriendGridAdapter extends RecyclerView.Adapter {
    final FONewFriendFragment fragment;

    protected Context context;
    protected LayoutInflater inflater;
    protected boolean hasHeader = false;
    protected boolean hasFooter = false;
    protected boolean loadingMore = false;
    protected boolean refreshing = false;
    protected List items;

    public FriendGridAdapter(FONewFriendFragment fragment, Context context, List items) {
        this.fragment = fragment;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        // A null list is swapped for an empty one, so getItemCount and onBindViewHolder never
        // dereference null.
        if (this.items == null) {
            this.items = new ArrayList();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_friend_grid, parent, false);
        // Integer division: a listWidth of 1080 gives cells 360 wide, and any remainder is
        // dropped.
        view.getLayoutParams().width = fragment.listWidth / 3;
        FriendViewHolder holder = new FriendViewHolder(this,view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        FriendViewHolder viewHolder = (FriendViewHolder) holder;
        // Before the fragment has loaded, nextPageIndex follows the bound position, so the
        // animation check below is false. While refreshing it is set one below, so cells past 12
        // animate again.
        if (!fragment.loaded) {
            fragment.nextPageIndex = position;
        } else if (fragment.isRefreshing) {
            fragment.nextPageIndex = position - 1;
        }

        MmInfo mmInfo = (MmInfo) items.get(position);
        // A nickname equal to the string "false" is shown as blank.
        if ("false".equals(mmInfo.getNickname())) {
            viewHolder.nameView.setText("");
        } else {
            viewHolder.nameView.setText(mmInfo.getNickname());
        }
        // nextPageIndex holds the highest animated position: binding 13 after 12 animates and
        // stores 13, but scrolling back to 13 later does not animate it again. Positions 0 to 12
        // never animate.
        if (position > fragment.nextPageIndex && position > 12) {
            this.fragment.nextPageIndex = position;
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.grid_item_enter);
            viewHolder.itemView.setAnimation(animation);
        }

        String string = mmInfo.getAvatarUrl();
        // Glide loads the formatted URL, while AvatarTarget is given the raw one.
        Glide.with(context).load(StringUtil.formatUrl(string))
                .bitmapTransform(new Transformation[]{new CircleCropTransformation(context)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new AvatarTarget(this, viewHolder.avatarView, string, viewHolder));

        RelativeLayout.LayoutParams relativeLayoutParams;
        // Positions 0 and 2 get a top margin of 130 and all others 45, in pixels. New params are
        // copied from the current ones, so width and height carry over.
        if (position == 0 || position == 2) {
            relativeLayoutParams = new RelativeLayout.LayoutParams(viewHolder.container
                    .getLayoutParams());
            relativeLayoutParams.setMargins(0, 130, 0, 0);
            viewHolder.container.setLayoutParams(relativeLayoutParams);
        } else {
            relativeLayoutParams = new RelativeLayout.LayoutParams(viewHolder.container
                    .getLayoutParams());
            relativeLayoutParams.setMargins(0, 45, 0, 0);
            viewHolder.container.setLayoutParams(relativeLayoutParams);
        }

        viewHolder.container.setOnClickListener(new AvatarClickListener(this, position));
    }
}
