/*
 * Opens the gifts activity from the fragment's gifts button and logs a "game_gift_click" analytics
 * event with the fragment's stored context.
 */
package com.a51.fo.fragment.gamebox;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.gamebox.FOGameGiftsActivity;
import com.analytics.core.Analytics;

final class GiftsClickListener implements View.OnClickListener
{
	final FOGameBoxFragment fragment;

	GiftsClickListener(FOGameBoxFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		// Uses the fragment's context field, which onCreateView sets if no constructor supplied
		// one.
		Intent intent = new Intent(fragment.context, FOGameGiftsActivity.class);
		fragment.startActivity(intent);

		Analytics.onEvent(fragment.context, "game_gift_click");
	}
}
