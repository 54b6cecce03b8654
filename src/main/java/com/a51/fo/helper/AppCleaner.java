/*
 * Frees the image loader's memory cache only if the loader was initialised; clear is an alias.
 */
package com.a51.fo.helper;

import com.nostra13.universalimageloader.core.ImageLoader;

// 离开图片多的页面时释放图片内存缓存
public final class AppCleaner {

	public static void clean() {
		if (ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().clearMemoryCache();
	}

	public static void clear() { clean(); }
}
