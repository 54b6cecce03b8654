/*
 * Pull-to-refresh handler for FOMyFragment: each pull starts a PassportApi user info refresh, and
 * its PtrRefreshCallback updates the fragment and closes the refresh.
 */
package com.a51.fo.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import com.a51.fo.account.PassportApi;

final class PtrRefreshHandler implements PtrHandler {
	final FOMyFragment fragment;

	PtrRefreshHandler(FOMyFragment fOMyFragment) {
		this.fragment = fOMyFragment;
	}

	@Override
	public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
		PassportApi.refreshUserInfo(new PtrRefreshCallback(this));
	}

	@Override
	public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header) {
		// Uses the library's default test, which allows a pull only when the content view cannot
		// scroll any further up.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, view, header);
	}
}
