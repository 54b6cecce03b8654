/*
 * Recursive helpers for a directory tree: one empties it, the other sums its file lengths.
 */
package com.a51.fo.helper;

import java.io.File;

// 缓存目录的大小与清理
public final class FileUtil {

	public static void deleteFiles(File dir) {
		// The directory itself is kept. Children are deleted depth-first, so each subdirectory is
		// emptied before its own delete.
		File[] files = dir != null ? dir.listFiles() : null;
		if (files == null)
			return;
		for (File file : files) {
			if (file.isDirectory())
				deleteFiles(file);
			file.delete();
		}
	}

	public static long getSize(File file) {
		if (file == null || !file.exists())
			return 0;
		if (!file.isDirectory())
			return file.length();
		long size = 0;
		File[] files = file.listFiles();
		if (files != null)
			for (File child : files)
				size += getSize(child);
		return size;
	}
}
