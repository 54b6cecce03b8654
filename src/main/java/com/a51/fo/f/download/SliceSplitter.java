/*
 * Prepares a download's slices on a worker thread and reports the total size and bytes done to the
 * handler as an UPDATE. When task.hasRecord() is true, it reads the content length over HTTP,
 * sizes the target file to it, splits the range into threadCount slices and saves them. Otherwise
 * it reloads the saved slices and adds up their progress. If the HTTP or file step fails, the
 * error is logged and the method returns without sending a message.
 */
package com.a51.fo.f.download;

import android.os.Handler;
import android.os.Message;

import com.logging.core.Logger;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

final class SliceSplitter implements Runnable
{
	final DownloadTask task;
	final Handler handler;

	SliceSplitter(DownloadTask task, Handler handler)
	{
		this.task = task;
		this.handler = handler;
	}

	@Override
	public final void run()
	{
		int downloaded;
		HttpURLConnection connection = null;
		if (task.hasRecord()) 
		{
			//第一次下载的 get url的内容并设置文件大小
			try {
				URL url = new URL(task.url);
				connection = (HttpURLConnection)url.openConnection();
				
				connection.setConnectTimeout(5000);
				connection.setRequestMethod("GET");
				// getContentLength gives -1 when the length is unknown; setLength then throws and
				// the catch returns without slicing.
				task.fileSize = connection.getContentLength();
				File tempFile = new File(task.filePath);
				if (!tempFile.exists()) {
					tempFile.createNewFile();
				}
				RandomAccessFile randomAccessFile = new RandomAccessFile(tempFile, "rwd");
	 			randomAccessFile.setLength(task.fileSize);//文件大小
	 			randomAccessFile.close();
	 			connection.disconnect();
			} catch (Exception e) {
				Logger.debug(e.getMessage(), new Object[0]);
				if (connection != null) {
					connection.disconnect();
				}
				return;
			}
			
			//设置分片
			int j = task.fileSize / task.threadCount;
 			task.slices = new ArrayList();
 			for (int i = 0; i < (task.threadCount - 1); i ++) {
 				DownloadSlice slice = new DownloadSlice(i, i*j, ((i + 1)*j - 1), 0, task.url); 
 				Logger.debug("slice:start="+i*j+",end="+((i + 1)*j - 1), new Object[0]);
 				task.slices.add(slice);
 			}
 			DownloadSlice slice = new DownloadSlice(task.threadCount - 1, (task.threadCount - 1)*j, task.fileSize - 1, 0, task.url); 
 			Logger.debug("slice:start="+(task.threadCount - 1)*j+",end="+(task.fileSize - 1), new Object[0]);
 			task.slices.add(slice);
	 		
	 		task.storage.saveInfos(task.slices);
	 		
	 		DownloadStatus status = new DownloadStatus(task.fileSize, 0, task.url);
	 		Message msg = Message.obtain();
			msg.what = DownloadTask.UPDATE;
			msg.obj = status;
			handler.sendMessage(msg);
		}else {
			task.slices = task.storage.listByUrl(task.url);//有记录后，根据URL获得Slice
			int i = 0;
			downloaded = 0;
			Iterator iterator = task.slices.iterator();
			while(iterator.hasNext()){
				DownloadSlice slice = (DownloadSlice)iterator.next();//获得每一分下载任务
				downloaded += slice.getCompleteSize();
				// The largest slice end becomes fileSize, one below the byte count because ends
				// are inclusive; a 1000-byte file gives 999.
				if (i < slice.getEnd()) {
					i = slice.getEnd();
				}
				task.downloadedBySlice.put(slice.getThreadId(), slice.getCompleteSize());
			}
			
			task.fileSize = i;
			Message msg = Message.obtain();
			
	 		msg.what = DownloadTask.UPDATE;
	 		
	 		msg.obj = new DownloadStatus(i, downloaded, task.url);
	 		handler.sendMessage(msg);
		}
	}
}
