/*
 * Base class for download-aware screens: subclasses override whichever empty hooks they need, for
 * status changes, errors, game pages, single games, messages and list loads or updates. Its two
 * final methods tie views to downloads through DownloadHandler's static registry, which is keyed
 * by the game's download URL. bindDownloadButton registers a state listener, then gets or creates
 * the task and asks it to report existing progress. bindOpenButton closes out any task for the
 * game and installs a launch click listener.
 */
package com.a51.fo.callback;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.a51.fo.f.download.DownloadTask;
import com.a51.fo.game.DownloadHandler;
import com.a51.fo.game.GameInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 下载操作基类<br/>
 */
public abstract class DownloadActionHandler {
	public void onStatusChanged(int what, int obj, String fromPage, HashMap dataMap) {
	}

	public void onError(int code, String fromPage) {
	}

	public void onGamePageLoaded(boolean successful, int gameType, int total, ArrayList firstPageGameList) {
	}

	public void onGameLoaded(boolean successful, GameInfo game) {
	}

	public void onMessage(boolean successful, String message) {
	}

	public void onListLoaded(boolean successful, ArrayList allList) {
	}

	public void onListsLoaded(boolean successful, ArrayList newList, ArrayList updatedList) {
	}

	public void onListUpdated(boolean successful, ArrayList updatedList) {
	}

	/**
	 * 绑定启动按钮<br/>
	 *
	 * @param handler
	 * @param game
	 */
	public final void bindOpenButton(View handler, final Context context, final GameInfo game) {
		// An empty URL skips the task cleanup; the launch binding below still runs.
		if (!"".equals(game.getGameDownloadUrl())) {
			DownloadHandler.finishTask(game.getGameDownloadUrl());
		}
		//打开时验证包名并存入本地数据库
		if ("".equals(game.getGamePackage())) {
			Toast.makeText(context, "包名不存在，无法打开", Toast.LENGTH_LONG).show();
		} else {
			//判断该游戏是否已存在，若不存在则需要进行存本地数据库
			new Thread(new SaveGameRunnable(this, game)).start();
			// Only an empty package string is rejected above; any other value gets the background
			// save and the launch listener.
			handler.setOnClickListener(new LaunchClickListener(this, context, game));
		}
	}

	/**
	 * 绑定下载部分<br/>
	 *
	 * @param status
	 * @param progressBar
	 * @param fromPage
	 * @param context
	 * @param game
	 */
	public final void bindDownloadButton(TextView status, ProgressBar progressBar, String fromPage, final Context context, final GameInfo game) {
		// 记录控件
		DownloadHandler.addListener(game.getGameDownloadUrl(), fromPage, new DownloadStateHandler(this, status, progressBar, game, context));
		// 获取下载任务
		DownloadTask task = DownloadHandler.getTask(game.getGameDownloadUrl());
		//根据包名重新命名
		if (task == null) {
			// Each newly created task gets its own DownloadHandler instance, while listeners and
			// tasks stay in the shared static registry.
			DownloadHandler d = new DownloadHandler();
			//检查数据库完整性
			try {
				// The task's file is named after the package, for example a package p becomes
				// p.apk.
				task = new DownloadTask(game.getGamePackage() + ".apk", game.getGameDownloadUrl(), context, d);
			} catch (Exception e) {
				Toast.makeText(context, "DB配置异常", Toast.LENGTH_SHORT).show();
				// Returning here leaves no task in the registry and no click listener on the
				// status view, though the listener registered above stays.
				return;
			}
			DownloadHandler.addTask(game.getGameDownloadUrl(), task);
		}
		// Task checks run for both new and existing tasks, so the progress bar and label reflect
		// any partial or complete file already present.
		task.checkExisting(new DownloadProgressHandler(this, progressBar, status, game, context));
		// Set last, so it replaces whatever click listener the status view had before this
		// binding.
		status.setOnClickListener(new DownloadClickListener(this, context, game, status, progressBar));
	}


}
