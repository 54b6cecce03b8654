/*
 * Runs on a Timer and watches one multi-slice download. While the task state is 2 it checks the
 * network and the target file, restarts from stored records each slice whose sliceStates value is
 * not 1, and posts an UPDATE message. Any other state stops monitoring: it releases the
 * DownloadHandler, removes the download from FODownloadBroadcast and cancels the timer, sending a
 * failure message first if the state is 3. Setting state to 3 and returning leaves that cleanup to
 * the next tick.
 */
package com.a51.fo.f.download;

import android.os.Message;

import com.a51.fo.game.DownloadHandler;
import com.a51.fo.receiver.FODownloadBroadcast;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.logging.core.Logger;

final class ProgressMonitor extends TimerTask
{
	final DownloadTask task;
	final Timer timer;

	ProgressMonitor(DownloadTask task, Timer timer)
	{
		this.task = task;
		this.timer = timer;
	}

	@Override
	public final void run()
	{
		if (task.state != 2)
		{
			if (task.state == 3)
			{
				Message msg = Message.obtain();
				msg.what = DownloadTask.SLICE_THREADS_FAILED;
				msg.obj = task.url;
				task.callbackHandler.sendMessage(msg);
			}
			DownloadHandler.release();
			FODownloadBroadcast.removeDownload(task.url);
			this.timer.cancel();
		} else {
			// When no slice states exist, the checks and restarts are skipped and only the UPDATE
			// goes out.
			if (task.sliceStates.size() > 0) {
				if (FODownloadBroadcast.getNetworkType() == 0) {//断网时标记失败，直接退出
					task.state = 3;
					return;
				}
				if (task.paused && FODownloadBroadcast.getNetworkType() == 2 && !task.mobileConfirmed) {
					//已暂停且处于移动网络、用户未确认流量下载
					task.paused = false;
					task.state = 3;
					return;
				}
				// 删除本地跟url同名的资源之后，不再进行下载
				File file = new File(task.filePath);
				if(!file.exists())
				{
            		Message message4 = Message.obtain();
            		message4.what = DownloadTask.FILE_DELETED;
            		message4.obj = task.url;
            		task.callbackHandler.sendMessage(message4);
            		//中断监听器
            		task.state = 3;
            		DownloadHandler.release();
            		FODownloadBroadcast.removeDownload(task.url);
        			this.timer.cancel();
            		return ;
            	}
				
				// Each restarted slice is marked 1 before its thread starts, so the next tick does
				// not start it twice.
				Iterator entries= task.sliceStates.entrySet().iterator();
				while(entries.hasNext()){
					Map.Entry entry=(Map.Entry)entries.next();
					if(((Integer)entry.getValue()).intValue() != 1){//1-下载中
						int id = (Integer)entry.getKey();
						Logger.debug("Handler Listener 获取出现异常的线程id，重新启动,"+id, new Object[0]);
						DownloadSlice slice = task.storage.findDownloadInfo(task.url, id);
						if (slice == null) {
							continue;
						}
						//开始下载
						task.sliceStates.put(id, 1);
						new SliceDownloader(task, slice.getThreadId(), slice.getStart(), slice.getEnd(), slice.getCompleteSize(), slice.getUrl()).start();
					}
				}				
			}
			
			Message msg = Message.obtain();
			msg.what = DownloadTask.UPDATE;
			msg.obj = task.url;
			task.callbackHandler.sendMessage(msg);
		}
	}
}
