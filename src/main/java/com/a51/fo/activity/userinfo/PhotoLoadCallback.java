package com.a51.fo.activity.userinfo;

import com.bumptech.glide.g.e_2;

final class PhotoLoadCallback implements e_2 {
	final PhotoGridAdapter adapter;
	final String url;

	PhotoLoadCallback(PhotoGridAdapter adapter, String url) {
		super();
		this.adapter = adapter;
		this.url = url;
	}

	@Override
	public final boolean a() {
		adapter.activity.imageCache.addUrl(url);
		return false;
	}
}
