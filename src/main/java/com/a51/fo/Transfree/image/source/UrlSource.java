/*
 * Hands one Glide request to the view. The placeholder shows until the image arrives, and the
 * listener hears success or failure before Glide applies the result.
 */
package com.a51.fo.Transfree.image.source;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

/** Loads a remote image (http/https url) into the viewer's page. */
public class UrlSource {
    public void load(String url, ImageView view, Drawable placeholder, RequestListener<String, GlideDrawable> listener) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).listener(listener).into(view);
    }
}
