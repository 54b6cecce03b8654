/*
 * Opens the password-recovery screen when its button is tapped. It uses the fragment's busy flag
 * to ignore a tap that arrives during another one and clears the flag right after startActivity
 * returns.
 */
package com.a51.fo.fragment.my;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.my.FOGetBackPwdActivity;

final class GetBackPwdListener implements View.OnClickListener {

	GetBackPwdListener(FOMyBindFragment fOMyBindFragment) {
		this.fragment = fOMyBindFragment;
	}

	final FOMyBindFragment fragment;

	@Override
	public final void onClick(View view) {
		if (fragment.busy)
			return;
		fragment.busy = true;
		Intent intent = new Intent(fragment.getActivity(),
				FOGetBackPwdActivity.class);
		fragment.startActivity(intent);
		fragment.busy = false;
	}
}
