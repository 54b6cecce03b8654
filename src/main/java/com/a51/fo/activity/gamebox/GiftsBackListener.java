/*
 * Finishes the gift list activity when its back button is clicked.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;

	final class GiftsBackListener implements View.OnClickListener {

		final FOGameGiftsActivity activity;

		GiftsBackListener(FOGameGiftsActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(View view) {
			activity.finish();
		}
	}
