/*
 * Fragment that shows a time-based dynamic password with a countdown progress bar, a
 * device-binding prompt and a protection indicator. onResume clears deviceBound and starts a
 * server time sync. It then compares the user's stored device field with the app's idfa and
 * decides between showing the password and animating, or showing the bind prompt and stopping the
 * animator. onPause clears the flag and stops the animator again, so each resume repeats the whole
 * check. Clicks and animation ends go to listener objects built with this fragment, which call
 * back into its package-visible members.
 */
package com.a51.fo.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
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
import com.a51.fo.definedview.FOTabBar;
import com.a51.fo.helper.FlipAnimation;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;
import com.logger.core.Logger;

import java.util.HashMap;

public class FODynamicPasswordFragment extends Fragment {
	Context context;
	private FOTabBar scanButton;

	private TextView titleView;
	private RelativeLayout bannerLayout;

	TextView passwordView;
	ProgressBar progressBar;

	FOTabBar protectBar;

	Switch protectSwitch;
	TextView statusText;
	RelativeLayout lockLayout;
	RelativeLayout unlockLayout;

	ObjectAnimator animator;

	/**
	 * Used only in onResume to start a server time sync whose result goes to a DeviceFlagCallback.
	 */
	ServerTimeSync passwordManager = new ServerTimeSync();

	/**
	 * Set in onResume from one bit of the user's deviceFlag field.
	 */
	boolean protectedFlag;

	/**
	 * Reset to false on every pause and resume, and set true only when the stored device equals
	 * the current idfa; showPasswordAndAnimate reads it to choose between the password and the
	 * bind prompt.
	 */
	protected boolean deviceBound;

	int depth = 100;
	int duration = 200;
	/**
	 * Both values come from the dynamic password params and are multiplied by 100 for progress
	 * units; they keep their previous values when the params are null.
	 */
	int secondsPerRound = 0;
	int secondsPassed = 0;

	int centerX;
	int centerY;

	float textSize = 20;

	/**
	 * Built once on first use, so changes to depth or duration after that first call don't affect
	 * it.
	 */
	private FlipAnimation flipAnimation;

	/**
	 * This constructor leaves context null, and the toasts, dialogs and colours in this class use
	 * context.
	 */
	public FODynamicPasswordFragment() {
	}

	@SuppressLint("ValidFragment")
	public FODynamicPasswordFragment(Context context) {
		this.context = context;
	}

	private void showText(final String text) {
		passwordView.setTextSize(textSize);
		passwordView.setText(text);
	}

	/**
	 * Does nothing if the animator has already finished, so the progress bar then keeps its last
	 * value.
	 */
	private void stopAnimation() {
		if ((this.animator != null) && (this.animator.isRunning())) {
			this.animator.cancel();
			this.animator = null;
			this.progressBar.setProgress(0);
		}
	}

	private void showBindPrompt() {
		this.passwordView.setText(R.string.click_to_bind);
		this.passwordView
				.setOnClickListener(new BindClickListener(this));
	}

	/**
	 * Returns early only when bound. Every other case, including one that has just shown a "bound
	 * elsewhere" toast, goes on to the confirm dialog.
	 */
	public final void checkDeviceBinding() {
		String deviceField = UserManager.getUserField("device");
		String idfaField = UserManager
				.getUserField(RequestSigner.getIdfa());

		// device 与 idfa不为空时，需要确定当前app的idfa与device id && idfa相同；

		if (!StringUtil.isEmpty(deviceField)) {
			if (deviceField
					.equals(RequestSigner.getIdfa())) {
				this.deviceBound = true;
				return;
			}
			else {
				ToastUtil.showToast(this.context, getResources()
						.getString(R.string.other_client_tip));
			}
		}
		else if ((!StringUtil.isEmpty(idfaField))
				&& (!idfaField.equals(RequestSigner
						.getIdfa()))) {
			ToastUtil
					.showToast(
							this.context,
							"此设备已被其他帐号绑定，请使用该帐号登录才能在此设备上使用动态口令");
			showText("此设备已被其他帐号绑定");
		}

		String mobileField = UserManager.getUserField("mobile");
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("action", "bindDevice");
		// Without a mobile number the dialog offers phone verification through
		// OpenBindActivityCallback; otherwise it offers binding through
		// OpenConfirmActivityCallback. Both get the same bindDevice param map.
		if (StringUtil.isEmpty(mobileField)) {
			// 弹出绑定手机对话框
			ToastUtil
					.showConfirmDialog(
							this.context,
							"您还未绑定本设备，通过手机号验证绑定本设备后才能使用动态口令，是否前往验证您的密保手机？",
							"前往验证", "取消",
							new OpenBindActivityCallback(
									this, param));
		}
		else
			ToastUtil
					.showConfirmDialog(
							this.context,
							"您还未绑定本设备，通过手机号验证绑定本设备后才能使用动态口令，是否前往绑定？",
							"前往绑定", "取消",
							new OpenConfirmActivityCallback(
									this, param));
	}

	public final void startFlipAnimation(FOTabBar bar) {
		centerX = bar.getWidth() / 2;
		centerY = bar.getHeight() / 2;
		if (flipAnimation == null) {
			flipAnimation = new FlipAnimation(0, 90, centerX, centerY, depth,
					true);
			flipAnimation.setDuration(duration);
			flipAnimation.setFillAfter(true);
			flipAnimation.setInterpolator(new AccelerateInterpolator());
			flipAnimation
					.setAnimationListener(new RotateAnimationListener(
							this));
		}

		// Starts only when idle or finished, so repeated taps during a running flip don't restart
		// it.
		if ((!flipAnimation.hasStarted()) || (flipAnimation.hasEnded()))
			bar.startAnimation(flipAnimation);
	}

	protected final void setProtectedView(boolean checked) {
		if (checked) {
			this.protectBar.setText("保护中");
			this.protectBar.setLabelColor(ContextCompat.getColor(
					this.context, R.color.dark_deep_blue));
			this.protectBar.setIconResource(R.drawable.icon_locked);
		}
		else {
			this.protectBar.setText("未保护");
			this.protectBar.setLabelColor(ContextCompat.getColor(
					this.context, R.color.grey));
			this.protectBar.setIconResource(R.drawable.icon_unlock);
		}
	}

	protected final void showPasswordAndAnimate() {
		if (!this.deviceBound) {
			this.progressBar.setProgress(0);
			showBindPrompt();
		}
		else {
			HashMap<String, Object> params = ServerTimeSync
					.getDynamicPwdParams();
			// The password is split after three characters, so it must have at least six: "123456"
			// shows as "123 456".
			if (params != null) {
				String password = params.get("password").toString();
				this.passwordView.setText(password.substring(0, 3) + " "
						+ password.substring(3, 6));
				this.secondsPerRound = Integer.parseInt(params.get(
						"secondsPerRound").toString());
				this.secondsPassed = Integer
						.parseInt(params.get("secondsPassed").toString());
			}
			// Example: secondsPassed 12 and secondsPerRound 30 give a start at 1200, animated
			// linearly to 3000 over (30-12)*1000 = 18000 ms.
			this.progressBar.setProgress(this.secondsPassed * 100);
			Logger.log("showPasswordAndAnimate");
			this.animator = ObjectAnimator.ofInt(this.progressBar, "progress",
					new int[] { this.secondsPassed * 100, 3000 });
			this.animator
					.setDuration((this.secondsPerRound - this.secondsPassed) * 1000);
			this.animator.setInterpolator(new LinearInterpolator());
			this.animator
					.addListener(new PasswordAnimatorListener(
							this));
			this.animator.start();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = null;

		layout = inflater.inflate(R.layout.dynamic_password_fragment, container,
				false);

		this.titleView = ((TextView)layout.findViewById(R.id.title_view));
		this.titleView.setText(R.string.get_private_password);
		this.bannerLayout = ((RelativeLayout)layout.findViewById(R.id.banner_layout));
		this.scanButton = ((FOTabBar)layout.findViewById(R.id.scan_button));
		this.protectBar = ((FOTabBar)layout.findViewById(R.id.protect_bar));
		this.passwordView = ((TextView)layout.findViewById(R.id.dynamic_pwd));
		this.progressBar = ((ProgressBar)layout.findViewById(R.id.progress_bar));
		this.protectSwitch = ((Switch)layout.findViewById(R.id.protect_checkbox));
		this.statusText = ((TextView)layout.findViewById(R.id.status_text));
		this.lockLayout = ((RelativeLayout)layout
				.findViewById(R.id.elec_lock_layout));
		this.unlockLayout = ((RelativeLayout)layout
				.findViewById(R.id.unlock_layout));

		this.bannerLayout.setBackgroundResource(R.drawable.pass_banner);
		this.scanButton.setIconResource(R.drawable.scan);

		this.scanButton.setText("扫一扫");
		this.scanButton.setLabelColor(ContextCompat.getColor(this.context,
				R.color.light_gray));
		this.scanButton.setOnClickListener(new ScanClickListener(
				this));

		this.protectBar
				.setOnClickListener(new ToggleProtectClickListener(
						this));
		return layout;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Logger.log("pass hidden:" + hidden);
		// Seven characters is the length of the "xxx xxx" form of the password, so only a
		// displayed password gets the large text size.
		if ((!hidden)
				&& (this.passwordView.getText().toString().length() == 7)) {
			this.passwordView.setTextSize(48);
		}
	}

	@Override
	public void onPause() {
		// Cleared so the next onResume must confirm the binding again before any password is
		// shown.
		this.deviceBound = false;
		stopAnimation();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.deviceBound = false;
		// The sync is asynchronous, and the local binding check below runs without waiting for it.
		this.passwordManager
				.syncServerTime(new DeviceFlagCallback(
						this));

		// Same comparison as checkDeviceBinding, but a mismatch here shows the bind prompt instead
		// of opening a dialog.
		String deviceField = UserManager.getUserField("device");
		String idfaField = UserManager
				.getUserField(RequestSigner.getIdfa());

		// device 与 idfa不为空时，需要确定当前app的idfa与device id && idfa相同；

		if (!StringUtil.isEmpty(deviceField)) {
			if (deviceField
					.equals(RequestSigner.getIdfa())) {
				this.deviceBound = true;
			}
			else {
				ToastUtil.showToast(this.context, getResources()
						.getString(R.string.other_client_tip));
				showBindPrompt();
			}
		}
		else if ((!StringUtil.isEmpty(idfaField))
				&& (!idfaField.equals(RequestSigner
						.getIdfa()))) {
			ToastUtil
					.showToast(
							this.context,
							"此设备已被其他帐号绑定，请使用该帐号登录才能在此设备上使用动态口令");
			showText("此设备已被其他帐号绑定");
		}
		else {
			showBindPrompt();
		}

		if (this.deviceBound) {
			PassportApi.refreshUserInfo(new BindCheckCallback(
					this));

			// protection state is one bit of the user's deviceFlag
			this.protectedFlag = ((Integer.parseInt(UserManager
					.getUserField("deviceFlag")) & 1 << TabType.MODE_FIRST - 1) > 0);
			setProtectedView(this.protectedFlag);

			showPasswordAndAnimate();
		}
		else {
			// When unbound, the switch and status listeners are removed, both lock layouts are
			// hidden, and the bar shows the unprotected state.
			this.protectSwitch.setOnCheckedChangeListener(null);
			this.statusText.setOnClickListener(null);
			this.lockLayout.setVisibility(View.INVISIBLE);
			this.unlockLayout.setVisibility(View.INVISIBLE);

			setProtectedView(false);
			stopAnimation();
		}
	}
}
