/*
 * Pull-to-refresh hooks: a pull starts only while the fragment's scroll view sits at the top, and
 * starting one reloads the fragment's data.
 */
package com.a51.fo.fragment.gamebox;

import android.view.View;

import in.srain.cube.views.ptr.PtrHandler;

final class RefreshHandler implements PtrHandler
{
	final FOGameBoxFragment fragment;

	RefreshHandler(FOGameBoxFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame)
	{
		fragment.loadData();
	}

	@Override
	public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header)
	{
		return fragment.scrollView.getScrollY() == 0;
	}
}
