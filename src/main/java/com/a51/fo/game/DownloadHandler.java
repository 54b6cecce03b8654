/*
 * Keeps a process-wide registry of download tasks and status listeners keyed by URL, and passes
 * status messages posted to this Android Handler on to the listeners for that URL. Callers
 * register a task with addTask and listeners with addListener; handleMessage delivers nothing
 * unless the URL has both. All state is static, so every instance shares it. clearAll marks
 * running tasks failed and swaps in empty maps. A separate synchronized counter tracks active
 * downloads through acquire and release.
 */
package com.a51.fo.game;

import android.os.Handler;
import android.os.Message;

import com.a51.fo.f.download.DownloadTask;
import com.a51.fo.callback.DownloadActionHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DownloadHandler extends Handler {

	// 接收文件的监听器。
	private static HashMap listenersByUrl = new HashMap();
	
	// url对应的下载任务
	private static HashMap tasksByUrl = new HashMap();
	
	// 当前有多少个文件被下载的计数器
	private static int activeCount = 0;
	
	
	/**
	 * 	清空所有线程，监听器
	 * 
	 */
	public final static void clearAll(){
		if(tasksByUrl != null) {
			if(tasksByUrl.size() > 0){
				Object taskValue = null;
				Iterator it = tasksByUrl.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					taskValue = entry.getValue();
					
					if(((DownloadTask)taskValue).isDownloading()) {
						((DownloadTask)taskValue).markFailed();
					}
				}
				tasksByUrl.clear();
			}
				
			tasksByUrl = null;
		}
		
		if(listenersByUrl != null) {
			listenersByUrl.clear();
			listenersByUrl = null;
		}
		
		listenersByUrl = new HashMap();
		tasksByUrl = new HashMap();
	}
	
	public final static void finishTask(String url){
		// Deletes the task's stored record before dropping the task; a URL with no task is
		// ignored.
		if(tasksByUrl.containsKey(url) && tasksByUrl.get(url) != null){
			((DownloadTask)tasksByUrl.get(url)).deleteRecord(url);
			tasksByUrl.remove(url);
		}
	}
	
	public final static void addTask(String url, DownloadTask task){
		// A second task for a URL already present is ignored, so the first registered task stays.
		if(!tasksByUrl.containsKey(url)){
			tasksByUrl.put(url, task);
		}
	}
	public final static void removeListener(String url, String id){
		if(listenersByUrl != null && listenersByUrl.containsKey(url) && listenersByUrl.get(url) != null) {
			if(((HashMap)listenersByUrl.get(url)).containsKey(id) && ((HashMap)listenersByUrl.get(url)).get(id) != null) {
				((HashMap)listenersByUrl.get(url)).remove(id);
			}
		}
	}
	
	public final static void addListener(String url, String id, DownloadActionHandler downloadActionHandler){
		
		// Registers only when the URL or id is absent or mapped to null, so a repeated id keeps
		// its earlier handler.
		if(!listenersByUrl.containsKey(url) || listenersByUrl.get(url) == null || !((HashMap)listenersByUrl.get(url)).containsKey(id) || ((HashMap)listenersByUrl.get(url)).get(id) == null) {
			HashMap hmap = null;
			if(listenersByUrl.containsKey(url)) {
				hmap = (HashMap)listenersByUrl.get(url);
			} else {
				hmap = new HashMap();
			}
			hmap.put(id, downloadActionHandler);
			listenersByUrl.put(url, hmap);
		}
	}
	
	public final static DownloadTask getTask(String url){
		return !tasksByUrl.containsKey(url) ? null : (DownloadTask) tasksByUrl.get(url);
	}
	
	/**
	 * 获得线程
	 */
	public final static synchronized void acquire(){
		activeCount++;
	}
	
	public final static synchronized void release(){
		// The count never goes below zero: releasing while it is 0 leaves it at 0.
		if(activeCount <= 0){
			activeCount = 0;
		} else {
			activeCount--;
		}
	}
	
	public final static int getActiveCount(){
		return activeCount;
	}
	
	@Override
	public final void handleMessage(Message msg)
    {
		String url = (String)msg.obj;
		int apk_status = msg.what;
		if(listenersByUrl.containsKey(url) && listenersByUrl.get(url) != null) {
			HashMap hmap = (HashMap)listenersByUrl.get(url);
					
			if(tasksByUrl.containsKey(url)) {
				if(hmap.size() > 0) {
					String id;
					boolean cacheApk = false;
					HashMap data = new HashMap();
					Object listenerValue = null;
					DownloadActionHandler downloadActionHandler = null;
					DownloadTask downloadTask = null;
					// Status 1 carries progress sizes; once the downloaded size reaches the file
					// size, the task is cancelled and the status becomes 3 before any listener is
					// told.
					if(apk_status == 1) {
						downloadTask = (DownloadTask)tasksByUrl.get(url);
						data.put("compelete", downloadTask.getDownloadedSize());
						data.put("total_size", downloadTask.getFileSize());
						if(downloadTask.getDownloadedSize() >= downloadTask.getFileSize()) {
							downloadTask.cancel();
							apk_status = 3;
						}
					}
					
					Iterator it = hmap.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						id = (String)entry.getKey();
						listenerValue = entry.getValue();
						downloadActionHandler = (DownloadActionHandler)listenerValue;
						// 完成时只有第一个监听器收到 0，其余收到 1
						downloadActionHandler.onStatusChanged(apk_status, cacheApk ? 1 : 0, id, data);
						
						// Example with three listeners and status 3: the first in HashMap
						// iteration order gets 0, then cacheApk turns true, so the other two get
						// 1.
						cacheApk = cacheApk || (apk_status == 3);
					}
					// After status 3 or 6 the URL's listeners are dropped, so later messages for
					// it reach no one until listeners are added again.
					if(cacheApk) {
						((HashMap)listenersByUrl.get(url)).clear();
					}
					if(apk_status == 6){
						((HashMap)listenersByUrl.get(url)).clear();
					}
				}
			}
		}
    }
}
