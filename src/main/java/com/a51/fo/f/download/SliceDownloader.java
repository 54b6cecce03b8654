/*
 * Thread that downloads one byte range with an HTTP Range request and writes it in place into the
 * shared target file. It resumes at rangeStart plus the bytes already done and records progress in
 * downloadedBySlice and storage after each buffer. It stops at end of stream or when the task
 * leaves state 2, and it throws when the task is paused off network type 1. On failure the slice
 * is marked 2 in sliceStates, which ProgressMonitor reads in order to start a new thread.
 */
package com.a51.fo.f.download;

import android.os.Message;

import com.a51.fo.receiver.FODownloadBroadcast;
import com.logging.core.Logger;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

final class SliceDownloader extends Thread
{
	final DownloadTask task;

	private int index;
	private int rangeStart;
	private int rangeEnd;
	private int length;
	private int downloaded;
	private String url;

	public SliceDownloader(DownloadTask task, int index, int start, int end, int downloaded, String url)
	{
		this.task = task;
		this.index = index;
		this.rangeStart = start;
		this.rangeEnd = end;
		this.downloaded = downloaded;
		this.url = url;
		// Range ends are inclusive, so start 0 and end 999 give a length of 1000.
		this.length = (end - start + 1);
	}

	@Override
	public final void run() 
	{
		RandomAccessFile randomAccessFile;
		InputStream inputStream;
		HttpURLConnection connection;
		// An already complete slice sends no request and only posts an UPDATE carrying its url.
		if(this.downloaded < this.length){
			randomAccessFile = null;
			inputStream = null;
			connection = null;
			try {
				URL url = new URL(this.url);
				connection = (HttpURLConnection)url.openConnection();
				connection.setConnectTimeout(5000);
				connection.setRequestMethod("GET");
				// Example: start 1000, end 1999 and 300 done request bytes=1300-1999 and seek to
				// 1300, so the writes line up with the received bytes.
				connection.setRequestProperty("Range", "bytes=" + (this.rangeStart + this.downloaded) + "-" + this.rangeEnd);
				randomAccessFile = new RandomAccessFile(this.task.filePath, "rwd");
				randomAccessFile.seek(this.rangeStart + this.downloaded);
				Logger.debug("FODownloader.thread.run connection---->>>"+connection+",btyes="+(this.rangeStart + this.downloaded)+"-"+this.rangeEnd, new Object[0]);
				inputStream = connection.getInputStream();
				byte[] buffer = new byte[4096];
				while(true){
					int i = inputStream.read(buffer);
					if(i != -1){
						randomAccessFile.write(buffer, 0, i);
						this.downloaded += i;
						this.task.downloadedBySlice.put(this.index, Integer.valueOf(this.downloaded));
						this.task.storage.updateCompleteSize(this.index, this.downloaded, this.url);
						//任务已不在下载状态，结束本线程
						if(2 != this.task.state){
							break;
						}
						if (this.task.paused && 1 != FODownloadBroadcast.getNetworkType()){
							throw new Exception("网络发生变化，下载先断掉，交给下载监听器判断是否重启");
						}
					}else{
						break;
					}
				}
			} catch (Exception e) {
				Logger.debug("down exception ERRORRRRRRR"+this.index, new Object[0]);
				// Only a slice already present in sliceStates is marked failed.
				if(this.task.sliceStates.containsKey(this.index)&&this.task.sliceStates.get(this.index) != null){
					this.task.sliceStates.put(this.index, 2);	//int 2=失败
				}
				Logger.debug(e.getMessage(), new Object[0]);
			}finally{
				try {
					if (inputStream != null) inputStream.close();
					if (randomAccessFile != null) randomAccessFile.close();
					if (connection != null) connection.disconnect();
				} catch (Exception e2) {
					Logger.debug(e2.getMessage(), new Object[0]);
				}
			}
		}else{
			Message msg = Message.obtain();
			msg.what = DownloadTask.UPDATE;
			msg.obj = this.url;
			
			this.task.callbackHandler.sendMessage(msg);
		}
		
	}
}
