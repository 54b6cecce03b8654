/*
 * Runs one multi-threaded download of a URL into a file in the game_download folder on external
 * storage. Slices are built or reloaded on background threads (SliceSplitter, ResumeLoader), which
 * report to a given handler. startSliceThreads then starts one SliceDownloader per slice, plus a
 * ProgressMonitor timer. The flags state, paused and mobileConfirmed hold shared task status, and
 * onNetworkChanged decides whether to start based on the network type.
 */
package com.a51.fo.f.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.a51.fo.game.DownloadDao;
import com.a51.fo.game.DownloadHandler;
import com.a51.fo.helper.ToastUtil;
import com.a51.fo.receiver.FODownloadBroadcast;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一个DownloadTask代表一次下载
 * 它由多个SliceDownloader负责分片下载
 * 各SliceDownloader共用一个DownloadDao做断点存取
 * 
 * 下载期间每500ms检查一次进度并通知回调
 */
public final class DownloadTask
{
	String url;
	int threadCount = 6;
	String filePath;
	Handler callbackHandler;
	private Context context;
	DownloadDao storage;
	int fileSize;
	HashMap sliceStates;
	static{
		// Runs once when the class loads, so the folder that filePath points into exists; if it
		// already exists, mkdir changes nothing.
		new File(Environment.getExternalStorageDirectory(), "game_download").mkdir();
	}
	
	public DownloadTask()
	{
		;
	}

	public DownloadTask(String fileName, String url, Context context, Handler handler)
	{
		this.url = url;
		this.threadCount = 6;
		this.context = context;
		this.callbackHandler = handler;
		// For example, fileName "a.apk" yields <external storage>/game_download/a.apk.
		this.filePath = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "game_download" + "/" + fileName);
		this.storage = new DownloadDao();
	}
	
	public static void noop(){
		
	}
	
	//更新标志
	public static final int UPDATE = 1;
	public static final int SLICE_THREADS_FAILED = 2;
	//任务状态标志
	protected static final int DOWNLOADING = 2;
	protected static final int FAILED = 3;
	protected static final int NONE = 4;
	public static final int FILE_DELETED = 6;

	int state = 1;
	List slices;
	/**
	 * A ConcurrentHashMap, so it can be iterated while other threads write to it without a
	 * ConcurrentModificationException.
	 */
	Map downloadedBySlice = new ConcurrentHashMap();
	boolean paused = false;
	boolean mobileConfirmed = false;

	/**
	 * Handler(Callback) binds to the looper of the constructing thread, so a task must be created
	 * on a looper thread such as the main thread.
	 */
	Handler handler = new Handler(new MessageCallback(this));
	
	public final void prepareSlices(final Handler handler)
	{
		// Slice preparation runs off the calling thread, and its outcome is delivered through the
		// handler passed in.
		Thread thread = new Thread(new SliceSplitter(this, handler));
		thread.start();
	}

	public final void checkExisting(final Handler handler)
	{
		Thread thread = new Thread(new ResumeLoader(this, handler));
		thread.start();
	}
	
	public final void deleteRecord(String url){
		storage.deleteByUrl(url);
	}
	
	public final boolean isDownloading(){
		return state == DOWNLOADING;
	}
	
	public final void cancel(){
		state = NONE;
	}

	public final boolean hasRecord()
	{
		return this.storage.hasNoRecord(this.url);
	}

	public final int getFileSize()
	{
		return this.fileSize;
	}

	public final int getDownloadedSize()
	{
		// Sums every slice's byte count; slices at 100 and 250 give 350, and an empty map gives 0.
		int size = 0;
		Iterator iterator = this.downloadedBySlice.entrySet().iterator();
		while (iterator.hasNext()){
			Map.Entry entry = (Map.Entry)iterator.next();
			size = size + ((Integer)entry.getValue()).intValue();
		}
		return size;
	}

	final void startSliceThreads()
	{
		// Does nothing until slices are set, and a second call while state is 2 does not launch a
		// duplicate set of threads.
		if (this.slices != null && !(2 == state))
		{
			DownloadHandler.acquire();
			
			FODownloadBroadcast.addDownload(this.url, this);
			this.sliceStates = new HashMap();
			this.state = 2;//now is downloading
			this.paused = false;
			
			Timer timer = new Timer();
			// The first progress check runs after 500 ms, then every 500 ms.
			timer.schedule(new ProgressMonitor(this, timer), 500L, 500L);
			Iterator iterator = slices.iterator();
			while(iterator.hasNext()){
				DownloadSlice slice = (DownloadSlice)iterator.next();
				// Each slice is marked 1 in sliceStates before its thread starts.
				this.sliceStates.put(slice.getThreadId(), Integer.valueOf(1));
				new SliceDownloader(this, slice.getThreadId(), slice.getStart(), slice.getEnd(), slice.getCompleteSize(), slice.getUrl()).start();
			}
		}
	}

	public final void pause()
	{
		if (2 == this.state)
		{
			// Only raises a flag; no running thread is stopped here.
			this.paused = true;
		}
	}

	public final void confirmMobileData()
	{
		this.mobileConfirmed = true;
	}

	public final void onNetworkChanged()
	{
		// Type 0 shows a toast and sends what=2 with the URL; type 2 asks for confirmation unless
		// already confirmed; type 1 starts at once; any other value does nothing.
		switch (FODownloadBroadcast.getNetworkType())
		{
		case 0:
			ToastUtil.showMessage(this.context, "请连网后再下载！", null);
			Message msg0 = Message.obtain();
			msg0.what = 2;
			msg0.obj = url;
			this.callbackHandler.sendMessage(msg0);
			break;
		case 2:
			if(!this.mobileConfirmed){
				ToastUtil.showDialog(this.context, "提醒", "您当前处在移动网络下，是否用流量下载？", "确定", "取消", new DownloadDialogListener(this));
			}
			else
			{
				startSliceThreads();
			}
			break;
		case 1:
			startSliceThreads();
			break;
		}
	}

	public final void markFailed()
	{
		// 3 is the FAILED value.
		this.state = 3;
	}
}
