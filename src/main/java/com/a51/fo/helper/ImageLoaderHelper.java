/*
 * Wraps the shared Universal Image Loader instance, either to fetch an image into memory through a
 * callback or to put it straight into an ImageView. Both entry points get the singleton, pass init
 * a configuration built from the caller's context, and then start the request, so neither depends
 * on the other being called first. Display into a view uses the static fade-in options. Memory
 * loads pass no options and so use the simple defaults set in the configuration.
 */
package com.a51.fo.helper;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public final class ImageLoaderHelper {

	private static ImageLoader loader;
	private static DisplayImageOptions displayOptions;

	static {
		// Built once when the class loads. Each view is cleared before loading, and results are
		// cached in memory and on disk. Images are stretched to the target size, decoded as
		// RGB_565 (two bytes per pixel) and faded in over 100 ms.
		displayOptions = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(android.graphics.Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).build();

	}

	private static ImageLoaderConfiguration createConfiguration(Context context) {
		// The memory cache is capped at 2*1024*1024 = 2,097,152 bytes and the disk cache at 50 MB.
		// Cached files go under external storage in cache/fo and are named by MD5. Three threads
		// run at priority 5-2 = 3 and take the newest requests first, with a 5 s connect timeout
		// and a 30 s read timeout.
		return new ImageLoaderConfiguration.Builder(context)

				.memoryCacheExtraOptions(480, 800).diskCacheExtraOptions(480, 800, null).threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().memoryCache(
				new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)
		)
				.memoryCacheSize(2 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)

				.diskCacheFileNameGenerator(
					new Md5FileNameGenerator()) //生成图片的缓存名字来源md5 化
				.tasksProcessingOrder(QueueProcessingType.LIFO) // LIFO 后进先出
				.diskCacheFileCount(100)
				.diskCache(
				new UnlimitedDiskCache(new File(Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ File.separator
						+ "cache"
						+ File.separator
						+ "fo")))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).imageDownloader(
						new BaseImageDownloader(context, 5 * 1000, 30 * 1000)

				).writeDebugLogs()
				.build();
	}

	public static void loadImage(Context context, String uri,
			ImageLoadingListener loadingListener) {

		// 这种方式加载到内存
		loader = ImageLoader.getInstance();
		loader.init(createConfiguration(context));
		loader.loadImage(uri, loadingListener);

	}

	public static void displayImage(String uri, ImageView view,
			Context context, ImageLoadingListener loadingListener) {

		// 这种方式直接加载到View
		loader = ImageLoader.getInstance();
		loader.init(createConfiguration(context));
		// The listener may be null, as in the thumbnail grid.
		loader.displayImage(uri, new ImageViewAware(view), displayOptions, loadingListener);

	}

}
