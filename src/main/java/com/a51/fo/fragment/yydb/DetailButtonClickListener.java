/*
 * Routes taps on the detail page's buttons by view id. The product-detail button opens the picture
 * list, the share button opens the share screen for the award id, and the join-record button opens
 * the participation list. Unmatched ids do nothing.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.R;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.a51.fo.activity.userinfo.FOYydbDetailPicsActivity;
import com.a51.fo.activity.userinfo.FOYydbJoinRecordActivity;
import com.a51.fo.activity.userinfo.FOYydbShareActivity;
import com.a51.fo.definedview.DetailButtonListener;

final class DetailButtonClickListener implements DetailButtonListener {

	final FOYYDBDetailFragment fragment;

	DetailButtonClickListener(FOYYDBDetailFragment fOYYDBDetailFragment) {
		fragment = fOYYDBDetailFragment;
	}

	/**
	 * The byte argument is ignored; this just delegates to the one-argument constructor.
	 */
	DetailButtonClickListener(FOYYDBDetailFragment fOYYDBDetailFragment, byte flag) {
		this(fOYYDBDetailFragment);
	}


	@Override
	public final void onButtonClick(View view) {
		// Until the award detail is loaded, every button is a no-op.
		if (fragment.award.getAwardDetail() == null) {
			return;
		}
		switch (view.getId()) {
		case R.id.product_detail:
			Intent intent = new Intent(fragment.context,
					FOYydbDetailPicsActivity.class);
			intent.putStringArrayListExtra("piclist", fragment.award.getPicList());
			fragment.startActivity(intent);
			break;
		case R.id.sun_share:
			intent = new Intent(fragment.context, FOYydbShareActivity.class);
			intent.putExtra("yydb", fragment.award.getId());
			fragment.startActivity(intent);
			break;
		case R.id.join_record:
			// Equal total and remaining counts, for example 100 and 100, show a long toast instead
			// of opening the record list. Any difference, for example 100 and 97, opens it with
			// the award id.
			if (fragment.award.getTotalCount() == fragment.award.getRemainCount()) {
				Toast.makeText(fragment.context, "\u6CA1\u6709\u53C2\u4E0E\u6570\u636E",
						1).show();
			} else {
				intent = new Intent(fragment.context,
						FOYydbJoinRecordActivity.class);
				intent.putExtra("yydb", fragment.award.getId());
				fragment.startActivity(intent);
			}
			break;
		}

	}

}
