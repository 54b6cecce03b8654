/*
 * Glide request listener for one grid thumbnail. When the image is ready it tells the activity's
 * dataHelper that this url has loaded, and failures are passed over. Both methods return false, so
 * Glide still applies its default handling to the target.
 */
package com.a51.fo.activity;

import com.bumptech.glide.request.RequestListener;

final  class ImageLoadListener implements RequestListener {

    final ImageGridAdapter adapter;
    final String url ;

    ImageLoadListener(ImageGridAdapter adapter,String url){
        this.adapter=adapter;
        this.url=url;
    }
    public final boolean onException(Exception e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) { return false; }
    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        adapter.activity.dataHelper.onImageLoaded(url);
        return false;
    }
}
