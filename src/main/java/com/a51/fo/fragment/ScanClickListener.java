/*
 * Click listener that starts the zxing CaptureActivity from the dynamic password fragment and
 * waits for its result.
 */
package com.a51.fo.fragment;

import android.content.Intent;
import android.view.View;

import com.a51.zxing.android.CaptureActivity;

final class ScanClickListener implements View.OnClickListener {
	final FODynamicPasswordFragment fragment;

	ScanClickListener(FODynamicPasswordFragment dynamicPasswordFragment) {
		this.fragment = dynamicPasswordFragment;
	}

	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.context, CaptureActivity.class);
		// Request code 0 comes back in the fragment's onActivityResult, letting it match this
		// scan's result.
		this.fragment.startActivityForResult(intent, 0);
	}
}
