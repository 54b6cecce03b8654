/*
 * Progress of one url's download: total size and url are public and writable, while downloaded
 * size is read-only.
 */
package com.a51.fo.f.download;

public final class DownloadStatus {
	public int totalSize;
	private int downloadedSize;
	public String url;

	public DownloadStatus(int totalSize, int downloadedSize, String url) {
		this.totalSize = totalSize;
		this.downloadedSize = downloadedSize;
		this.url = url;
	}

	public final int getDownloadedSize() {
		return downloadedSize;
	}
}
