/*
 * Receives the gift list load result. On success it stores the list on the activity, logs each
 * title, and sends message 1 to the activity's handler. On failure it shows a long toast saying
 * the network is busy.
 */
package com.a51.fo.activity.gamebox;

import android.widget.Toast;

import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.GameItem;
import com.logging.core.Logger;

import java.util.ArrayList;

final class GiftsLoadCallback extends DownloadActionHandler {

	final FOGameGiftsActivity activity;

	GiftsLoadCallback(FOGameGiftsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onListLoaded(boolean success, ArrayList giftList) {
		if (success) {
			activity.gifts = giftList;
			for (GameItem gameItem : (ArrayList<GameItem>) giftList) {
				Logger.debug(gameItem.getTitle(), new Object[0]);
			}
			// The message is sent only after gifts is assigned, so the handler reads the new list.
			activity.handler.sendEmptyMessage(1);
		} else {
			Toast.makeText(FOBaseActivity.currentActivity, "网络繁忙", Toast.LENGTH_LONG).show();
		}
	}
}
