/*
 * Singleton ImageCache that serves as a record of loaded images: onImageLoaded passes each url to
 * the inherited add method.
 */
package com.a51.fo.data;

import android.content.Context;

import com.a51.fo.cache.ImageCache;

// 动态页已加载图片的记录
public final class DataHelper extends ImageCache {

	private static DataHelper instance;

	public static DataHelper getInstance(Context context) {
		if (instance == null)
			instance = new DataHelper();
		return instance;
	}

	public void onImageLoaded(String url) { add(url); }
}
