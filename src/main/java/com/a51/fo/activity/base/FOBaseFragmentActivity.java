/*
 * Fragment-based counterpart of FOBaseActivity. It sets and clears the same static
 * FOBaseActivity.currentActivity, passes launch extras to the push receiver, reports resume and
 * pause to Analytics, and drops saved fragment state.
 */
package com.a51.fo.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.a51.fo.receiver.FOJPUSHReceiver;
import com.logging.core.Logger;
import com.analytics.core.Analytics;

/**
 * FragmentActivity基类
 */
public class FOBaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FOBaseActivity.currentActivity = this;
		Bundle bundle = getIntent().getExtras();
		FOJPUSHReceiver.handleNotification(bundle);
		Logger.d("onCreate");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// super must run first because it writes the fragment state under this key, and the null
		// put afterwards overwrites it.
		super.onSaveInstanceState(outState);

		// 清除已保存的Fragment状态，重建时不恢复Fragment
		outState.putParcelable("android:support:fragments", null);
	}

	@Override
	protected void onDestroy() {
		// Clears the shared reference only if no other activity has replaced it since.
		if (FOBaseActivity.currentActivity == this) {
			FOBaseActivity.currentActivity = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.d("onResume");
		FOBaseActivity.currentActivity = this;

		Analytics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		Analytics.onPause(this);
	}

}
