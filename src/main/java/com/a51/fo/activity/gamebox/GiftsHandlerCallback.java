/*
 * Runs on the gift activity's handler; on message code 1 it swaps the loading layout for the grid
 * and binds a new GiftsAdapter over the activity's current gifts list.
 */
package com.a51.fo.activity.gamebox;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class GiftsHandlerCallback implements Handler.Callback {
		final FOGameGiftsActivity activity;

		GiftsHandlerCallback(FOGameGiftsActivity api) {
			activity = api;
		}

		@Override
		public final boolean handleMessage(Message message) {
			switch (message.what) {
			case 1:
				// code 1 礼包列表加载完成
				activity.loadingLayout.setVisibility(View.GONE);
				activity.giftGrid.setVisibility(View.VISIBLE);
				activity.adapter = new GiftsAdapter(activity, activity.gifts);
				activity.giftGrid.setAdapter(activity.adapter);
				break;
			}

			// Returning false lets Handler also call its own handleMessage, which for a plain
			// Handler does nothing more.
			return false;
		}
	}
