/*
 * Shows which sign-in methods are bound to the logged-in account and starts the bind or unbind
 * flows for them. onResume is the single refresh point: it reloads the stored user values,
 * rebuilds the row list and adapter, and shows or hides the device-unbind controls. The callbacks
 * in this package call onResume again after a successful bind or unbind. Row clicks open the phone
 * activities, start a QQ authorization, or ask before unbinding QQ or WeChat.
 */
package com.a51.fo.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.QqLogin;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOMobileBindActivity;
import com.a51.fo.activity.FOMobileUnBindActivity;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;
import com.log.core.Logger;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FOMyBindFragment extends ListFragment {

	protected String mobile;
	protected String email;
	protected String qqOpenId;
	protected String wechatOpenId;
	protected String sinaOpenId;
	private View rootView;
	protected ListView listView;
	/**
	 * Shared with the click listeners in this package; it is set while a tap is handled and
	 * cleared once that tap has been dispatched, so a second tap in between is ignored. onResume
	 * also clears it, so a flag left set by an earlier flow cannot block taps.
	 */
	boolean busy = false;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.logObject("requestCode1111:" + requestCode);
		// QQ login/authorization result
		if (requestCode == 11101) {
			Tencent.onActivityResultData(requestCode, resultCode, data, null);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_mybind, container, false);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		busy = false;

		// 刷新登录数据
		PassportApi.refreshUserInfo(null);

		listView = (ListView) rootView.findViewById(android.R.id.list);

		// When logged out, every value is nulled, so each row shows the not-bound state instead of
		// data from an earlier account.
		if (UserManager.isLoggedIn()) {
			mobile = UserManager.getUserValue("mobile");
			email = UserManager.getUserValue("email");

			qqOpenId = UserManager.getUserValue("oauth_qq_openid");
			wechatOpenId = UserManager.getUserValue("oauth_wechat_openid");
			sinaOpenId = UserManager.getUserValue("oauth_sina_openid");
		} else {
			mobile = null;
			email = null;
			qqOpenId = null;
			wechatOpenId = null;
			sinaOpenId = null;

		}
		// onListItemClick relies on this order: phone is always position 0 and QQ position 1.
		// WeChat, Sina and email are added only when present, so WeChat, when listed, is at
		// position 2.
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("title", "手机");
		if (StringUtil.isEmpty(mobile)) {
			map1.put("detailTitle", "未绑定");
		} else {
			// Keeps the first three characters and those at indices 8 to 10; for example,
			// 13812345678 becomes 138*****678. The number must be at least 11 characters long.
			map1.put("detailTitle", mobile.substring(0, 3) + "*****"
					+ mobile.substring(8, 11));
		}
		map1.put("img", R.drawable.icon_ioc_mobile);
		items.add(map1);
		HashMap<String, Object> map2 = new HashMap<String, Object>();
		map2.put("title", "ＱＱ");
		if (StringUtil.isEmpty(qqOpenId)) {
			map2.put("detailTitle", "未绑定");
		} else {
			map2.put("detailTitle", "已绑定");
		}
		map2.put("img", R.drawable.icon_ioc_qq);
		items.add(map2);
		if (!StringUtil.isEmpty(wechatOpenId)) {
			HashMap<String, Object> map3 = new HashMap<String, Object>();
			map3.put("title", "微信");
			map3.put("detailTitle", "已绑定");
			map3.put("img", R.drawable.icon_ioc_weixin);
			items.add(map3);
		}

		if (!StringUtil.isEmpty(sinaOpenId)) {
			HashMap<String, Object> map4 = new HashMap<String, Object>();
			map4.put("title", "新浪");
			map4.put("detailTitle", "已绑定");
			map4.put("img", R.drawable.icon_ioc_weibo);
			items.add(map4);
		}

		if (!StringUtil.isEmpty(email)) {
			HashMap<String, Object> map5 = new HashMap<String, Object>();
			map5.put("title", "邮箱");
			map5.put(
					"detailTitle",
					email.substring(0, 3) + "***"
							+ email.substring(email.indexOf("@")));
			map5.put("img", R.drawable.icon_ioc_email);
			items.add(map5);
		}

		BindListAdapter adapter = new BindListAdapter(this, items,
				getActivity());

		listView.setAdapter(adapter);

		TextView changePwdButton = (TextView) rootView
				.findViewById(R.id.my_bind_changepass);
		TextView getBackPwdButton = (TextView) rootView
				.findViewById(R.id.my_bind_getBackPwd);
		changePwdButton.setOnClickListener(new ChangePasswordListener(this));
		getBackPwdButton.setOnClickListener(new GetBackPwdListener(this));

		String DeviceId = UserManager.getUserField("device");
		TextView hintTextView = (TextView) rootView
				.findViewById(R.id.thisDeviceHint);
		TextView unbindButton = (TextView) rootView
				.findViewById(R.id.unbindThisDevice);
		// The device controls appear only when the account's stored device value equals this
		// device's identifier from RequestSigner.
		if (StringUtil.isEmpty(DeviceId)
				|| !DeviceId.equals(RequestSigner.getIdfa())) {
			hintTextView.setVisibility(View.GONE);
			unbindButton.setVisibility(View.GONE);
		} else {
			hintTextView.setVisibility(View.VISIBLE);
			unbindButton.setVisibility(View.VISIBLE);
		}

		unbindButton.setOnClickListener(new UnbindClickListener(this));
	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		super.onListItemClick(parent, v, position, id);

		if (!UserManager.isLoggedIn()) {
			PassportApi.startLoginActivity(getActivity());
			return;
		}

		if (busy) {
			return;
		}

		busy = true;

		Logger.logObject(position);

		// Positions follow the row order built in onResume. Only the phone, QQ and WeChat rows
		// react, and busy is cleared once the activity, login or dialog has been started.
		switch (position) {
		case 0:
			// 手机
			if (StringUtil.isEmpty(mobile)) {
				startActivity(new Intent(getActivity(),
						FOMobileBindActivity.class));
			} else {
				startActivity(new Intent(getActivity(),
						FOMobileUnBindActivity.class));
			}
			busy = false;
			break;

		case 1:
			// With no QQ id, QQ authorization starts and its result arrives through
			// QqAuthCallback. With an id, a confirm dialog leads to unbind("qq") through
			// UnbindQqListener.
			if (StringUtil.isEmpty(qqOpenId)) {
				final QqLogin qqlogin = new QqLogin();
				final QqAuthCallback callback = new QqAuthCallback(this);
				qqlogin.login(getActivity(), callback, this);

			} else {
				ToastUtil.showConfirmDialog(getActivity(), "解除绑定", "解绑后，无法使用qq帐号登录Acme，确定要解绑吗？",
						new UnbindQqListener(this));
			}
			busy = false;
			break;
		case 2:
			// Without a WeChat id, position 2 holds a Sina row, an email row or no row at all, so
			// the tap is ignored.
			if (!StringUtil.isEmpty(wechatOpenId)) {

				ToastUtil.showConfirmDialog(getActivity(), "解除绑定", "解绑后，无法使用weixin帐号登录Acme，确定要解绑吗？",
						new UnbindWechatListener(this));
			}
			busy = false;
			break;

		default:
			busy = false;
			break;
		}
	}

	/**
	 * Shows a loading indicator and posts a signed request that removes the binding for the given
	 * platform type; MobileUnbindCallback handles the reply.
	 */
	protected final void unbind(String platform) {
		ToastUtil.showLoading(getActivity(), "解绑中…");

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", platform);

		HttpClient.post("https://safe.acme.example/appapi/unbindpartner",
				RequestSigner.appendSignature(params), new MobileUnbindCallback(
						this));
	}
}
