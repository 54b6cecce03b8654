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
		displayOptions = new DisplayImageOptions.Builder()
				.a().b()
				.c().imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.d().e()
				.f().g();

	}

	private static ImageLoaderConfiguration createConfiguration(Context context) {
		return new ImageLoaderConfiguration.Builder(context)

				.a().b().c().d().e().memoryCache(
				new UsingFreqLimitedMemoryCache()
		)
				.f().g()

				.a(
					new Md5FileNameGenerator()) //生成图片的缓存名字来源md5 化
				.tasksProcessingOrder(QueueProcessingType.LIFO) // LIFO 后进先出
				.h()
				.a(
				new UnlimitedDiskCache(new File(Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ File.separator
						+ "cache"
						+ File.separator
						+ "fo")))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).imageDownloader(
						new BaseImageDownloader(context, 30 * 1000)

				).i()
				.j();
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
		loader.displayImage(uri, new ImageViewAware(view), displayOptions, loadingListener);

	}

}
