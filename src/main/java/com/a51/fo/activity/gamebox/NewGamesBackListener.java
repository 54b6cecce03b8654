/*
 * Finishes the new games activity when its back button is clicked.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;

	final class NewGamesBackListener implements View.OnClickListener {

		final FONewGamesActivity activity;

		NewGamesBackListener(FONewGamesActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(View view) {
			activity.finish();
		}
	}
