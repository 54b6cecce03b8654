/*
 * Immutable record of one download thread's byte range, from start to end, with its completed size
 * and url. Its fields line up with the tb_download_info columns that DatabaseHelperFactory
 * creates.
 */
package com.a51.fo.f.download;

public final class DownloadSlice {
	private int threadId;
	private int start;
	private int end;
	private int completeSize;
	private String url;

	public DownloadSlice(int threadId, int start, int end, int completeSize, String url) {
		this.threadId = threadId;
		this.start = start;
		this.end = end;
		this.completeSize = completeSize;
		this.url = url;
	}

	public final int getThreadId() {
		return threadId;
	}

	public final int getStart() {
		return start;
	}

	public final int getEnd() {
		return end;
	}

	public final int getCompleteSize() {
		return completeSize;
	}

	public final String getUrl() {
		return url;
	}
}
