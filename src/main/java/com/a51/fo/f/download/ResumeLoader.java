/*
 * Runs on a background thread to rebuild a task from saved slices. If the store has no record it
 * sends SLICE_THREADS_FAILED. Otherwise it loads the slices, records each slice's completed size,
 * and sends UPDATE with a DownloadStatus.
 */
package com.a51.fo.f.download;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

final class ResumeLoader implements Runnable
{
	final DownloadTask task;
	final Handler handler;

	ResumeLoader(DownloadTask task, Handler handler)
	{
		this.task = task;
		this.handler = handler;
	}

	@Override
	public final void run()
	{
		// True here means there is no saved record.
		if (task.hasRecord()) 
		{
			Message msg = Message.obtain();
	 		msg.what = DownloadTask.SLICE_THREADS_FAILED;
	 		handler.sendMessage(msg);
		} else {
			task.slices = task.storage.listByUrl(task.url);//有记录后，根据URL获得Slice
			int downloaded = 0;
			int k = 0;
			
			Iterator iterator = task.slices.iterator();
			
			while(iterator.hasNext()){
				DownloadSlice slice = (DownloadSlice)iterator.next();//获得每一分下载任务
				downloaded += slice.getCompleteSize();
				if(k < slice.getEnd()){
					k = slice.getEnd();
				}
				task.downloadedBySlice.put(slice.getThreadId(), Integer.valueOf(slice.getCompleteSize()));
			}
			
			// The file size is the largest slice end; for example, slices ending at 499 and 999
			// give 999, and an empty list gives 0.
			task.fileSize = k;
			Message msg = Message.obtain();
			
	 		msg.what = DownloadTask.UPDATE;
	 		
	 		msg.obj = new DownloadStatus(k, downloaded, task.url);
	 		handler.sendMessage(msg);
		}
	}
}
