/*
 * Dynamic password screen. onResume syncs server time, then compares the user's stored "device"
 * field with RequestSigner.getIdfa to decide whether this device is the bound one. If it is, the
 * screen shows the password panel, the enable switch and the unbind control, and starts the
 * password animation; if not, it hides them and shows a bind hint or status text.
 * startPasswordAnimation reads the current password and timing from ServerTimeSync, prints the
 * password in two groups of three, and animates the progress bar over the rest of the round.
 * onPause clears deviceMatched and stops the animation, so every resume checks binding again.
 */
package com.a51.fo.activity.discover;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.ServerTimeSync;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

import java.util.HashMap;

/**
 * 动态口令界面
 */
public class FODynamicPasswordActivity extends FOBaseEmptyActivity {

	TextView passwordView;
	ProgressBar progressBar;
	ObjectAnimator progressAnimator;
	RelativeLayout passwordLayout;
	RelativeLayout bindLayout;
	Switch enableSwitch;
	TextView bindButton;

	/**
	 * True only when the stored bound device equals this device's id. The animation and the
	 * visible panels depend on it.
	 */
	protected boolean deviceMatched;
	ServerTimeSync passwordManager = new ServerTimeSync();
	/**
	 * This and secondsPassed keep their previous values when ServerTimeSync returns no parameters.
	 */
	int secondsPerRound = 0;
	int secondsPassed = 0;
	float normalTextSize = 20;

	/**
	 * 检查设备绑定状态并提示绑定
	 */
	public final void checkDeviceBinding() {

		// "device" holds the device bound to the current account. The field keyed by this device's
		// id holds the account bound to this device.
		String bindingDevice = UserManager.getUserField("device");
		// 本设备绑定的帐号
		String otherDevice = UserManager.getUserField(RequestSigner.getIdfa());
		// A match sets deviceMatched and returns without a prompt. Every other case, including a
		// device bound elsewhere, falls through to the bind dialog.
		if (!StringUtil.isEmpty(bindingDevice)) {
			if (bindingDevice.equals(RequestSigner.getIdfa())) {
				deviceMatched = true;
				return;
			} else {
				ToastUtil.showToast(this, getResources().getString(R.string.other_client_tip));
			}
		} else if (!StringUtil.isEmpty(otherDevice) && !otherDevice.equals(RequestSigner.getIdfa())) {
			ToastUtil.showToast(this, "此设备已被其他帐号绑定，请使用该帐号登录才能在此设备上使用动态口令");
			showStatusText("此设备已被其他帐号绑定");
		}

		String mobile = UserManager.getUserField("mobile");
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("action", "bindDevice");
		// Without a mobile number, the dialog offers to verify one through MobileBindCallback;
		// otherwise it uses MobileConfirmCallback. Both callbacks get params with action
		// "bindDevice".
		if (StringUtil.isEmpty(mobile)) {
			ToastUtil.showConfirmDialog(this, "您还未绑定本设备，通过手机号验证绑定本设备后才能使用动态口令，是否前往验证您的密保手机？",
					"前往验证", "取消", new MobileBindCallback(this, params));
		} else {
			ToastUtil.showConfirmDialog(this, "您还未绑定本设备，通过手机号验证绑定本设备后才能使用动态口令，是否前往绑定？",
					"前往绑定", "取消", new MobileConfirmCallback(this, params));
		}

	}

	private void showStatusText(String msg) {
		// 恢复为普通字号
		passwordView.setTextSize(normalTextSize);
		passwordView.setText(msg);
	}

	private void stopAnimation() {
		// Only a running animator is cancelled and has its bar reset; an ended one is left as it
		// is.
		if (progressAnimator != null && progressAnimator.isRunning()) {
			progressAnimator.cancel();
			progressAnimator = null;
			progressBar.setProgress(0);
		}
	}

	private void showBindHint() {
		passwordView.setText(R.string.click_to_bind);
		passwordView.setOnClickListener(new BindClickListener(this));
	}

	/**
	 * 启动或重启动态口令动画
	 */
	protected final void startPasswordAnimation() {

		// Without a matching device, the bar is zeroed and the bind hint replaces the password.
		if (!deviceMatched) {
			progressBar.setProgress(0);
			showBindHint();
			return;
		}

		final HashMap dynamicPwdParams = ServerTimeSync.getDynamicPwdParams();
		if (dynamicPwdParams != null) {
			String pwd = dynamicPwdParams.get("password").toString();

			// The password needs at least six characters; "123456" is shown as "123 456".
			passwordView.setText(pwd.substring(0, 3) + " " + pwd.substring(3, 6));
			secondsPerRound = Integer.parseInt(dynamicPwdParams.get("secondsPerRound").toString());
			secondsPassed = Integer.parseInt(dynamicPwdParams.get("secondsPassed").toString());
		}

		// Progress counts hundredths of a second. With secondsPerRound 30 and secondsPassed 12,
		// the bar starts at 1200 and runs linearly to 3000 over 18000 ms.
		progressBar.setProgress(secondsPassed * 100);
		Logger.d("showPasswordAndAnimate");
		progressAnimator = ObjectAnimator.ofInt(progressBar, "progress",
				secondsPassed * 100, 3000);
		progressAnimator.setDuration((secondsPerRound - secondsPassed) * 1000);
		progressAnimator.setInterpolator(new LinearInterpolator());
		progressAnimator.addListener(new PasswordAnimatorListener(this));
		progressAnimator.start();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must be set before super.onCreate, which inflates contentLayoutId.
		contentLayoutId = R.layout.activity_dynamic_password;
		super.onCreate(savedInstanceState);

		setTitle(R.string.dynamic_password_title);

		passwordView = (TextView) findViewById(R.id.password_view);
		progressBar = (ProgressBar) findViewById(R.id.password_progress_bar);
		enableSwitch = (Switch) findViewById(R.id.enable_switch);
		bindButton = (TextView) findViewById(R.id.unbind_button);
		passwordLayout = (RelativeLayout) findViewById(R.id.password_layout);
		bindLayout = (RelativeLayout) findViewById(R.id.bind_layout);
	}

	@Override
	protected void onPause() {
		// Cleared here so a stale match is never used before onResume checks again.
		deviceMatched = false;
		stopAnimation();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		deviceMatched = false;

		passwordManager.syncServerTime(new PasswordMapCallback(this));

		String bindingDevice = UserManager.getUserField("device");
		// 本设备绑定的帐号
		String otherDevice = UserManager.getUserField(RequestSigner.getIdfa());
		// Switches to the larger password size of 40 only when the view is currently at
		// normalTextSize.
		if(passwordView.getTextSize() == normalTextSize){
			passwordView.setTextSize(40);
		}
		// The same three-way check as checkDeviceBinding, except that a mismatch here shows the
		// bind hint instead of a dialog.
		if (!StringUtil.isEmpty(bindingDevice)) {
			if (bindingDevice.equals(RequestSigner.getIdfa())) {
				deviceMatched = true;
			} else {
				ToastUtil.showToast(this, getResources().getString(R.string.other_client_tip));
				showBindHint();
			}
		} else if (!StringUtil.isEmpty(otherDevice) && !otherDevice.equals(RequestSigner.getIdfa())) {
			ToastUtil.showToast(this, "此设备已被其他帐号绑定，请使用该帐号登录才能在此设备上使用动态口令");
			showStatusText("此设备已被其他帐号绑定");
		} else {
			showBindHint();
		}

		if (deviceMatched) {
			PassportApi.refreshUserInfo(new DeviceCheckCallback(this));

			passwordLayout.setVisibility(View.VISIBLE);
			bindLayout.setVisibility(View.VISIBLE);
			enableSwitch.setOnCheckedChangeListener(new DeviceFlagCheckListener(this));
			bindButton.setOnClickListener(new UnbindClickListener(this));

			// parseInt throws if deviceFlag is missing or not a number, so this path needs the
			// field set for bound users.
			int deviceFlag = Integer.parseInt(UserManager.getUserField("deviceFlag"));
			// Subtraction binds before the shift, and the shift before &, so this tests bit
			// FLAG_FIRST − 1 of deviceFlag. With deviceFlag 5 (binary 101), bit 2 is set and bit 1
			// is not.
			enableSwitch.setChecked((deviceFlag & 1 << DeviceFlag.FLAG_FIRST - 1) > 0);
			startPasswordAnimation();

		} else {

			// Listeners are removed along with hiding the views, so the switch and the unbind
			// button do nothing while the device is unbound.
			enableSwitch.setOnCheckedChangeListener(null);
			bindButton.setOnClickListener(null);
			passwordLayout.setVisibility(View.INVISIBLE);
			bindLayout.setVisibility(View.INVISIBLE);
			stopAnimation();

		}

	}

}
