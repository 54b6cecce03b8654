/*
 * Click listener that keeps a ScrollAlphaListener reference; its onClick body is empty, so clicks
 * trigger no action.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	final ScrollAlphaListener scrollListener;

	EmptyClickListener(ScrollAlphaListener scrollAlphaListener) {
		scrollListener = scrollAlphaListener;
	}

	@Override
	public final void onClick(View view) {
	}
}
