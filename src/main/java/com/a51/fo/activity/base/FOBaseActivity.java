/*
 * Base activity that keeps a static reference to the activity most recently created or resumed. It
 * passes launch extras to FOJPUSHReceiver.handleNotification and reports resume and pause to
 * Analytics.
 */
package com.a51.fo.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.a51.fo.receiver.FOJPUSHReceiver;
import com.analytics.core.Analytics;

/**
 * 基础Activity
 * 记录当前的Activity，用于无法直接获取Activity的情况
 */
public class FOBaseActivity extends Activity {

	protected Handler handler;

	/**
	 * FOBaseFragmentActivity shares this reference. It holds whichever activity last ran onCreate
	 * or onResume, and on destroy only the activity it still points to clears it.
	 */
	public static Context currentActivity;

	/**
	 * A positive delay posts BaseActivityFinisher on a new handler, whose pending posts onDestroy
	 * removes. Zero or a negative value finishes at once.
	 */
	public final void finishAfterDelay(int delayMillis) {
		if (delayMillis > 0) {
			handler = new Handler();
			handler.postDelayed(new BaseActivityFinisher(this), delayMillis);
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		currentActivity = this;

		Bundle bundle = getIntent().getExtras();
		FOJPUSHReceiver.handleNotification(bundle);
	}

	@Override
	protected void onDestroy() {
		if (currentActivity == this) {
			currentActivity = null;
		}

		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		currentActivity = this;
		Analytics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		Analytics.onPause(this);
	}

}
