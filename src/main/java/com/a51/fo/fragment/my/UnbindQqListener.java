/*
 * Accepting the QQ unbind confirmation calls the fragment's unbind with the "qq" platform type;
 * the map the callback receives is not read.
 */
package com.a51.fo.fragment.my;

import com.a51.fo.callback.LoginCallback;

import java.util.Map;

final class UnbindQqListener extends LoginCallback {

	UnbindQqListener(FOMyBindFragment fOMyBindFragment) {
		super();

		this.fragment = fOMyBindFragment;
	}

	final FOMyBindFragment fragment;

	@Override
	public final void onComplete(Map map) {

		fragment.unbind("qq");

	}
}
