/*
 * Opens FOGameNewsActivity for a tapped news row, passing that row's GameDetail as the "gameNews"
 * extra.
 */
package com.a51.fo.fragment.gamebox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.a51.fo.activity.gamebox.FOGameNewsActivity;
import com.a51.fo.game.GameDetail;

final class NewsItemClickListener implements AdapterView.OnItemClickListener
{
	final GameBoxHandlerCallback handlerCallback;

	NewsItemClickListener(GameBoxHandlerCallback handlerCallback)
	{
		this.handlerCallback = handlerCallback;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id)
	{
		// Looks up by position in the fragment's current news list, not the adapter's, so the two
		// must hold the same items.
		GameDetail game = (GameDetail) handlerCallback.fragment.news
				.get(position);
		Intent intent = new Intent(handlerCallback.fragment.context,
				FOGameNewsActivity.class);
		intent.putExtra("gameNews", game);
		handlerCallback.fragment.startActivity(intent);
	}
}
