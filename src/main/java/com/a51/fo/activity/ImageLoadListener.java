package com.a51.fo.activity;

import com.bumptech.glide.request.RequestListener;

final  class ImageLoadListener implements RequestListener {

    final ImageGridAdapter adapter;
    final String url ;

    ImageLoadListener(ImageGridAdapter adapter,String url){
        this.adapter=adapter;
        this.url=url;
    }
    @Override
    public final boolean a() {
        adapter.activity.dataHelper.onImageLoaded(url);
        return false;
    }
}
