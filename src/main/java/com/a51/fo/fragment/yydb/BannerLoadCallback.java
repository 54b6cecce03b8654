/*
 * Builds the banner carousel once the banner list arrives. It splits the BannerItem list into
 * parallel id and image URL lists and creates a new FOIndicatorView on the fragment. It then
 * attaches a BannerClickListener holding the ids, adds the view to bannerContainer and wraps it in
 * a new indicator helper stored on the fragment.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.ListResultCallback;
import com.a51.fo.definedview.FOIndicatorView;
import com.a51.fo.model.yydb.BannerItem;

import java.util.ArrayList;
import java.util.List;

final class BannerLoadCallback implements ListResultCallback {

	final FOYYDBFragment fragment;

	BannerLoadCallback(FOYYDBFragment fOYYDBFragment) {
		fragment = fOYYDBFragment;
	}

	@Override
	public final void onListResult(List list) {
		// A null list leaves the banner area empty, but an empty list still creates and adds an
		// indicator view with no images.
		if (list == null) {
			return;
		}
		fragment.indicatorView = new FOIndicatorView(fragment.context);
		ArrayList images = new ArrayList();
		ArrayList ids = new ArrayList();
		// ids and images stay index-aligned, so entry j of ids belongs to image j, which is what
		// BannerClickListener relies on.
		for (int j = 0; j < list.size(); j++) {
			BannerItem banneritem = (BannerItem) list.get(j);
			ids.add(Integer.valueOf(banneritem.getId()));
			images.add(banneritem.getImageUrl());
		}

		fragment.indicatorView.a( new BannerClickListener(this,ids));
		fragment.indicatorView.a(images);
		fragment.indicatorView.f();
		fragment.indicatorView.g();
		fragment.bannerContainer.addView(fragment.indicatorView);
		fragment.imageIndicator = new com.panxw.android.imageindicator.a_2(fragment.indicatorView);
		fragment.imageIndicator.b();
		fragment.imageIndicator.a();
		fragment.imageIndicator.d();
	}
}
