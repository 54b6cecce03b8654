package com.a51.fo.cache;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// 已加载过的大图地址 (图片浏览器据此不再显示进度)
public class ImageCache {

	/**
	 * getInstance creates this shared instance on its first call and returns it on every later
	 * call.
	 */
	private static ImageCache instance;
	/**
	 * Collections.synchronizedSet makes each add and contains lock the set. add, addUrl and
	 * contains all ignore null.
	 */
	private final Set<String> urls = Collections.synchronizedSet(new HashSet<String>());

	public static ImageCache getInstance(Context context) {
		if (instance == null)
			instance = new ImageCache();
		return instance;
	}

	public void add(String url) {
		if (url != null)
			urls.add(url);
	}

	public void addUrl(String url) { add(url); }

	public boolean contains(String url) {
		return url != null && urls.contains(url);
	}
}
