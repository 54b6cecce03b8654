/*
 * Shows the discover tab: a list of entries that open feature screens, send the user to login
 * first where an account is needed, and record an analytics event per click. onCreateView binds
 * the entry views and registers this fragment as their single click listener. It removes the first
 * entry when the host's YYDB tab value differs from the application's, and starts a background
 * init task. onClick relies on those views and on the context field being set.
 */
package com.a51.fo.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.FOApplication;
import com.a51.fo.R;
import com.a51.fo.account.Promotion;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.UserManager;
import com.a51.fo.f.chat.ChatConfig;
import com.a51.fo.message.MessageNotifier;
import com.a51.fo.activity.FOMainActivity;
import com.a51.fo.activity.FOSignActivity;
import com.a51.fo.activity.FOWelfareActivity;
import com.a51.fo.activity.discover.FOPushMessageActivity;
import com.a51.fo.activity.gamebox.FOGamesActivity;
import com.a51.fo.activity.my.FOKFChatActivity;
import com.a51.fo.activity.userinfo.FOYydbActivity;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;
import com.logger.core.Logger;
import com.analytics.core.Analytics;
import com.a51.zxing.android.CaptureActivity;

public class FODiscoverFragment extends Fragment implements View.OnClickListener {
	/**
	 * Set only by the Context constructor; the no-arg constructor leaves it null, yet onClick uses
	 * it for every intent, toast and analytics call.
	 */
	Context context;

	private TextView titleView;

	protected RelativeLayout yydbEntry;
	protected RelativeLayout gameEntry;
	protected RelativeLayout scanEntry;
	protected RelativeLayout signEntry;
	protected RelativeLayout welfareEntry;
	protected RelativeLayout messageEntry;
	protected RelativeLayout payEntry;
	protected RelativeLayout kefuEntry;
	ImageView icon;
	/**
	 * Receives messages for this fragment through DiscoverHandlerCallback, which holds a reference
	 * back to it.
	 */
	Handler handler = new Handler(new DiscoverHandlerCallback(this));

	public FODiscoverFragment() {
	}

	@SuppressLint("ValidFragment")
	public FODiscoverFragment(Context context) {
		this.context = context;
	}

	/**
	 * Views are matched by identity against the fields assigned in onCreateView. Every branch
	 * records its event after acting, including when it opened the login screen instead.
	 */
	@Override
	public void onClick(View v) {
		if (v == this.yydbEntry) {
			startActivity(new Intent(context, FOYydbActivity.class));
			Analytics.onEvent(context, "discover_yydb_click");
		}
		else if (v == this.gameEntry) {
			startActivity(new Intent(context, FOGamesActivity.class));
			Analytics.onEvent(context, "discover_game_click");
		}
		else if (v == this.scanEntry) {
			startActivityForResult(new Intent(context, CaptureActivity.class), 0);
			Analytics.onEvent(context, "discover_scan_click");
		}
		else if (v == this.signEntry) {
			// Sign-in and welfare need a logged-in user; otherwise only the login screen is
			// opened.
			if (!UserManager.isLoggedIn()) {
				PassportApi.startLoginActivity(context);
			}
			else {
				startActivity(new Intent(context, FOSignActivity.class));
			}
			Analytics.onEvent(context, "discover_sign_click");
		}
		else if (v == this.welfareEntry) {
			if (!UserManager.isLoggedIn()) {
				PassportApi.startLoginActivity(context);
			}
			else {
				startActivity(new Intent(context, FOWelfareActivity.class));
			}
			Analytics.onEvent(context, "discover_welfare_click");
		}
		else if (v == this.messageEntry) {
			startActivity(new Intent(context, FOPushMessageActivity.class));
			Analytics.onEvent(context, "discover_message_click");
		}
		else if (v == this.payEntry) {
			// The pay entry gates on loadUserInfo() instead of isLoggedIn(). On success it resets
			// Promotion before the recharge config is fetched in the background.
			if (!UserManager.loadUserInfo()) {
				PassportApi.startLoginActivity(context);
			}
			else {
				Promotion.reset();
				ToastUtil.showShortToast(context, "初始化m币充值活动中···");
				StringUtil.runInBackground(context, new FetchMbConfigRunnable(
						this));
			}
			Analytics.onEvent(context, "discover_paymb_click");
		}
		else if (v == this.kefuEntry) {
			if (!UserManager.isLoggedIn()) {
				PassportApi.startLoginActivity(context);
			}
			else {
				// Chat opens only once ChatConfig.serviceUrl is set; otherwise the user sees an
				// error toast.
				if (ChatConfig.serviceUrl != null)
					startActivity(new Intent(context, FOKFChatActivity.class));
				else {
					ToastUtil.showErrorToast(context, "初始化客服聊天失败，请检查网络后重试");
				}
			}
			Analytics.onEvent(context, "discover_kefuchat_click");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = null;

		// attachToRoot is false because the fragment manager attaches the returned view itself.
		layout = inflater.inflate(R.layout.discover_fragment, container,
				false);

		yydbEntry = (RelativeLayout)layout.findViewById(R.id.discover_yydb_entry);
		gameEntry = (RelativeLayout)layout.findViewById(R.id.discover_game_entry);
		scanEntry = (RelativeLayout)layout.findViewById(R.id.discover_scan_entry);
		signEntry = (RelativeLayout)layout.findViewById(R.id.discover_sign_entry);
		welfareEntry = (RelativeLayout)layout
				.findViewById(R.id.discover_welfare_entry);
		messageEntry = (RelativeLayout)layout
				.findViewById(R.id.discover_message_entry);
		payEntry = (RelativeLayout)layout.findViewById(R.id.discover_pay_entry);
		kefuEntry = (RelativeLayout)layout.findViewById(R.id.discover_kf_entry);

		titleView = (TextView)layout.findViewById(R.id.title_view);
		icon = (ImageView)layout.findViewById(R.id.icon);

		// All eight entries share this fragment as listener, so onClick must distinguish them by
		// view.
		yydbEntry.setOnClickListener(this);
		scanEntry.setOnClickListener(this);
		gameEntry.setOnClickListener(this);
		signEntry.setOnClickListener(this);
		welfareEntry.setOnClickListener(this);
		messageEntry.setOnClickListener(this);
		payEntry.setOnClickListener(this);
		kefuEntry.setOnClickListener(this);

		titleView.setText("发现");

		// Defaults to an empty string so the comparison below still runs when the tab map or its
		// YYDB entry is null and the lookup throws NullPointerException.
		String yydbUrl = "";
		try {
			yydbUrl = ((FOMainActivity)getActivity()).tabPageMap.get("YYDB")
					.toString();
		}
		catch (NullPointerException e) {
		}
		Logger.logWithTag("FOTAG", yydbUrl);
		Logger.logWithTag("FOTAG", FOApplication.getYydbTabValue());
		// the first list entry is the yydb entry; drop it when the tab does not match
		if (!yydbUrl.equals(FOApplication.getYydbTabValue())) {
			LinearLayout discoverList = (LinearLayout)layout
					.findViewById(R.id.discover_list);
			discoverList.removeViewAt(0);
		}

		// The init task is started on every view creation, not just the first.
		StringUtil.runInBackground(getActivity(), new DiscoverInitRunnable(
				this));

		return layout;
	}

	@Override
	public void onDestroy() {
		// Unregisters from MessageNotifier before the fragment is torn down.
		MessageNotifier.removeListener("");
		super.onDestroy();
	}
}
