/*
 * Glide listener bound to one URL: once the image is ready it adds that URL to the activity's
 * imageCache. Both methods return false so Glide's default handling still runs.
 */
package com.a51.fo.activity.userinfo;

import com.bumptech.glide.request.RequestListener;

final class PhotoLoadCallback implements RequestListener {
	final PhotoGridAdapter adapter;
	final String url;

	PhotoLoadCallback(PhotoGridAdapter adapter, String url) {
		super();
		this.adapter = adapter;
		this.url = url;
	}

	public final boolean onException(Exception e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) { return false; }
	@Override
	public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, boolean isFromMemoryCache, boolean isFirstResource) {
		// The URL is fixed at construction rather than looked up by position, so later list
		// changes don't alter which URL is recorded.
		adapter.activity.imageCache.addUrl(url);
		return false;
	}
}
