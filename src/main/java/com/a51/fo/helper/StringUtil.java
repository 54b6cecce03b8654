/*
 * Static helpers for URL completion, MD5 hex, query strings, reading bytes, saving bitmaps to the
 * cache directory and posting tasks to the main thread. Many methods are aliases that call a
 * single implementation.
 */
package com.a51.fo.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.a51.fo.FOApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class StringUtil {

	public static boolean isEmpty(String str) {
		// Null and whitespace-only strings both count as empty.
		return str == null || str.trim().length() == 0;
	}

	// 补全图片地址
	public static String formatUrl(String url) {
		if (isEmpty(url))
			return "";
		url = url.trim();
		if (url.startsWith("//"))
			return "http:" + url;
		return url.contains("://") ? url : "http://" + url;
	}

	public static String format(String url) { return formatUrl(url); }

	public static String normalize(String url) { return formatUrl(url); }

	public static String normalizeUrl(String url) { return formatUrl(url); }

	public static String toImageUrl(String url) { return formatUrl(url); }

	public static String toAbsoluteUrl(String url) { return formatUrl(url); }

	// md5, 32位小写十六进制
	public static String hash(String str) {
		try {
			byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			// OR-ing 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair: byte
			// 0x0a gives 10a, kept as 0a.
			for (byte b : bytes)
				sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			return sb.toString();
		} catch (Exception e) {
			// Any failure, including a null input, returns an empty string.
			return "";
		}
	}

	public static String digest(String str) { return hash(str); }

	public static String hexDigest(String str) { return hash(str); }

	public static String toQueryString(HashMap<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			try {
				// Keys are appended as they are and only values are URL-encoded. A null value
				// becomes the text null, and pair order follows HashMap iteration.
				sb.append(sb.length() > 0 ? "&" : "").append(entry.getKey()).append("=")
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			} catch (Exception e) {
			}
		}
		return sb.toString();
	}

	public static byte[] readStreamBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Reads until end of stream but does not close it; readFileBytes closes its own stream in
		// finally.
		for (int n; (n = in.read(buffer)) != -1;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	public static byte[] readFileBytes(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return readStreamBytes(in);
		} finally {
			in.close();
		}
	}

	public static byte[] readBytes(File file) throws IOException { return readFileBytes(file); }

	// 保存图片到缓存目录, 返回文件路径
	public static String saveBitmap(String fileName, Bitmap bitmap) {
		File file = new File(FOApplication.appContext.getCacheDir(), fileName);
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Writes a JPEG at quality 100, replacing any cache file of the same name.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (Exception e) {
		}
		return file.getAbsolutePath();
	}

	// 在主线程稍后执行
	public static void execute(Context context, Runnable task) {
		// Posts to the main looper from any calling thread, so the task runs later on the main
		// thread.
		new Handler(Looper.getMainLooper()).post(task);
	}

	public static void checkHasNew(Context context, Runnable task) { execute(context, task); }

	/**
	 * Like execute, this queues the task on the main thread.
	 */
	public static void runInBackground(Context context, Runnable task) { execute(context, task); }

	public static void queryScore(Context context, Runnable task) { execute(context, task); }
}
