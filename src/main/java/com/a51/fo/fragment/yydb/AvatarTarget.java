/*
 * Glide target that loads an avatar into an ImageView and retries once with a different address if
 * that load fails. The retry crops the image to a circle. The adapter, url and holder are kept so
 * the retry can use the adapter's context and write into the same holder's avatar view.
 */
package com.a51.fo.fragment.yydb;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.a51.fo.helper.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.load.Transformation;

final class AvatarTarget extends GlideDrawableImageViewTarget {
    final FriendGridAdapter adapter;
    final String url;
    final FriendViewHolder holder;

    AvatarTarget(FriendGridAdapter adapter, ImageView imageView, String url, FriendViewHolder holder) {
        super(imageView);
        this.adapter = adapter;
        this.url = url;
        this.holder = holder;
    }

    // Falls back to the smaller avatar image when the large one fails to load
    @Override
    public final void onLoadFailed(Exception exception, Drawable errorDrawable) {
        super.onLoadFailed(exception, errorDrawable);
        // Every "180.gif" in the address becomes "130.gif", so ".../180.gif" turns into
        // ".../130.gif". An address without that text is requested again unchanged.
        String newUrl = url.replace("180.gif", "130.gif");
        // The retry loads into holder.avatarView through Glide's default target, not a new
        // AvatarTarget, so a second failure ends there instead of retrying again.
        Glide.with(adapter.context).load(StringUtil.formatUrl(newUrl))
                .bitmapTransform(new Transformation[]{new CircleCropTransformation(adapter.context)}).into(holder.avatarView);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }
}
