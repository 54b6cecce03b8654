/*
 * Handles the result of the banner and hot-game list load. On success it stores both lists on the
 * fragment, rebuilds the banner indicator when there are banners, and sends message 1 to the
 * fragment's handler.
 */
package com.a51.fo.fragment.gamebox;

import android.widget.RelativeLayout;

import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.AdvItem;
import com.a51.fo.definedview.FOIndicatorView;

import java.util.ArrayList;

final class GameListCallback extends DownloadActionHandler
{
	final FOGameBoxFragment fragment;

	GameListCallback(FOGameBoxFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onListsLoaded(boolean success, ArrayList banners,
			ArrayList games)
	{
		if (success)
		{
			fragment.banners = banners;
			fragment.hotGames = games;

			if (banners.size() > 0)
			{
				ArrayList imageList = new ArrayList();
				for (AdvItem item : ((ArrayList<AdvItem>) banners))
				{
					imageList.add(item.getPic());
				}
				fragment.indicatorContainer.removeAllViews();

				fragment.indicator = new FOIndicatorView(fragment.context);

				// Multiplying before dividing keeps the ratio in integer math: a width of 1080
				// gives 67*1080/128 = 565.
				int height = 67 * fragment.screenWidth / 128;
				RelativeLayout.LayoutParams layoutPara = new RelativeLayout.LayoutParams(
						fragment.screenWidth, height);

				fragment.indicator.setLayoutParams(layoutPara);
				fragment.indicator.f();
				fragment.indicatorContainer.addView(fragment.indicator);

				fragment.indicator.a(imageList);

				// The previous helper gets e() and is dropped before a helper is built for the new
				// indicator.
				if (fragment.indicatorHelper != null)
				{
					fragment.indicatorHelper.e();
					fragment.indicatorHelper = null;
				}

				fragment.indicatorHelper = new com.panxw.android.imageindicator.a_2(
						fragment.indicator);

				fragment.indicatorHelper.b();
				fragment.indicatorHelper.c();
				fragment.indicatorHelper.a();
				imageList.clear();
			}

			fragment.messageHandler.sendEmptyMessage(1);
		}

		// Runs on failure too, so the pull-to-refresh header is always dismissed.
		fragment.refreshLayout.refreshComplete();
	}
}
