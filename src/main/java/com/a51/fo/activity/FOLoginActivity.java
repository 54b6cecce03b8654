/*
 * Login screen offering account/password login, QQ and WeChat authorization, SMS login,
 * registration and password recovery, and closing itself whenever a user is already logged in.
 * onCreate binds the views and routes most clicks to onClick, which either calls PassportApi
 * directly or starts another screen with request code 0. onActivityResult hands the QQ SDK result
 * to Tencent and treats a RESULT_OK for code 0 as a completed login. The local broadcast receiver
 * registered in onCreate stays registered until onDestroy unregisters it.
 */
package com.a51.fo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.a51.fo.FOApplication;
import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.activity.my.FOGetBackPwdActivity;
import com.a51.fo.helper.ToastUtil;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.QqLogin;
import com.a51.fo.account.UserManager;
import com.a51.fo.f.chat.ChatConfig;
import com.logging.core.Logger;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class FOLoginActivity extends FOBaseActivity implements
		View.OnClickListener {

	protected Button loginButton;
	private Button registerButton;
	/**
	 * thirdPartyLoginButton starts QQ login in onClick; wechatLoginButton sends a WeChat
	 * authorization request.
	 */
	private Button wechatLoginButton, thirdPartyLoginButton;
	protected Button noPasswordButton;
	protected EditText accountInput, passwordInput;
	private TextView titleView, forgetPasswordView;
	/**
	 * Separate from thirdPartyLoginButton: it gets its own ThirdLoginListener instead of this
	 * activity, so onClick has no branch for it.
	 */
	private Button thirdLoginButton;
	/**
	 * Kept as fields so onDestroy can unregister the same receiver from the same manager; both are
	 * set only in onCreate.
	 */
	private LocalBroadcastManager lbm;
	private WechatLoginReceiver receiver;
	
	/**
	 * 登录成功
	 */
	protected final void onLoginSuccess() {
		// Chat login and the user state refresh happen before the UI feedback; the loading
		// indicator is hidden, the success toast shown, then the screen closes after a 1000 ms
		// delay.
		ChatConfig.login();
		FOApplication.refreshUserState();
		ToastUtil.hideLoading();
		ToastUtil.showSuccess(this, "登录成功");
		finishAfterDelay(1000);
	}

	/**
	 * QQ登录回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.debug("onActivityResult call",new Object[0]);
		Logger.debug(requestCode +" "+resultCode ,new Object[0]);
		Logger.debug("RESULT_OK: "+Activity.RESULT_OK ,new Object[0]);
		Logger.debug("Constants.REQUEST_LOGIN: 11101" ,new Object[0]);
		// 11101: QQ登录请求码
		if (requestCode == 11101) {
			// The Tencent SDK parses the result and reports to a LoginCompleteListener bound to
			// this activity.
			Tencent.onActivityResultData(requestCode, resultCode,data, new LoginCompleteListener(this));
		} else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			// Request code 0 is used by both the register and no-password screens, so a RESULT_OK
			// from either counts as a completed login; this branch returns before super.
			FOApplication.refreshUserState();
			ChatConfig.login();
			finish();
			return;
		}
		// Reached for the QQ code and for every other result except the code-0 success.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// The login button doubles as logout: when a user is already logged in it logs out through
		// PassportApi and closes, without reading the inputs.
		if (v == loginButton) {
			if (UserManager.isLoggedIn()) {
				PassportApi.logout(null);
				ToastUtil.showSuccess(v.getContext(), "退出成功");
				this.finish();
			} else {
				String account = accountInput.getText().toString();
				String password = passwordInput.getText().toString();
				// Only emptiness is checked, account first, so with both fields empty only the
				// username error shows.
				if (account.length() <= 0) {
					ToastUtil.showError(v.getContext(), "请输入用户名");
					return;
				}
				if (password.length() <= 0) {
					ToastUtil.showError(v.getContext(), "请输入密码");
					return;
				}
				// Focus is cleared before the loading indicator appears and the asynchronous login
				// starts; its reply goes to a LoginResultCallback.
				accountInput.clearFocus();
				passwordInput.clearFocus();
				ToastUtil.showLoading(this, "登录中…");
				PassportApi.loginWithPassword(account, password,new LoginResultCallback(this));
			}
		} else if (v == thirdPartyLoginButton) {
				// A new QqLogin is created on each click and given an AuthLoginCallback bound to
				// this activity.
				QqLogin  ql=new QqLogin();
				ql.login(this, new AuthLoginCallback(this), null);
		}
		else if (v == wechatLoginButton){
			Logger.debug("vChartBtn",new Object[0]);
			// A new API object is created on each click. When api.a() is false only a toast is
			// shown; otherwise a SendAuth request asks for the snsapi_userinfo scope with a fixed
			// state string.
			IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			Logger.debug("1_",new Object[0]);
			if (!api.a()) {
				Toast.makeText(this, "您未安装微信", Toast.LENGTH_SHORT).show();
			}
			else {
				Logger.debug("2_",new Object[0]);
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_sdk_demo_test1";
				// sendReq gives no login result here; onCreate registered a WechatLoginReceiver on
				// the local broadcast action for the follow-up.
				api.sendReq(req);
			}
		}
		else if (v == registerButton) {
			// Request code 0 with extra "51"="register" lets onActivityResult treat a RESULT_OK
			// return as logged in.
			Intent intent = new Intent(this, FORegisterActivity.class);
			intent.putExtra("51", "register");
			this.startActivityForResult(intent, 0);
		} else if (v == noPasswordButton) {
			Logger.debug("bt_no_password", new Object[0]);
			// Same request code 0 as registration, with extra "51"="nonePassword", so a successful
			// SMS login also closes this screen.
			Intent intent = new Intent(this, FOLoginMobileActivity.class);
			intent.putExtra("51", "nonePassword");
			this.startActivityForResult(intent, 0);
		} else if (v == this.forgetPasswordView) {
			Logger.debug("bt_forget_password", new Object[0]);
			// Started without a result, so returning from password recovery does not close this
			// screen; onResume still re-checks login.
			Intent intent = new Intent(this, FOGetBackPwdActivity.class);
			this.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fo_login);
		registerButton = (Button) findViewById(R.id.fo_base_btn_left);
		titleView = (TextView) findViewById(R.id.fo_login_tv_title);
		titleView.setText("登录");
		forgetPasswordView = (TextView) findViewById(R.id.fo_login_tv_forget_password);
		forgetPasswordView.setVisibility(View.VISIBLE);
		thirdPartyLoginButton = (Button) findViewById(R.id.fo_login_btn_thirdpart_login);
		wechatLoginButton =(Button)findViewById(R.id.fo_base_btn_vchart);
		noPasswordButton = (Button) findViewById(R.id.fo_btn_no_password);
		noPasswordButton.setOnClickListener(this);

		registerButton.setVisibility(View.VISIBLE);
		thirdPartyLoginButton.setVisibility(View.VISIBLE);
		wechatLoginButton.setVisibility(View.VISIBLE);
		thirdLoginButton = (Button) findViewById(R.id.fo_base_btn_thirdlogin);
		thirdLoginButton.setVisibility(View.VISIBLE);
		registerButton.setOnClickListener(this);
		thirdLoginButton.setOnClickListener(new ThirdLoginListener(this));
		loginButton = (Button) findViewById(R.id.fo_login_btn_login);
		accountInput = (EditText) findViewById(R.id.fo_login_input_account);
		passwordInput = (EditText) findViewById(R.id.fo_login_input_password);

		forgetPasswordView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		thirdPartyLoginButton.setOnClickListener(this);
		wechatLoginButton.setOnClickListener(this);	
		// finish() does not end onCreate, so the code below still runs and registers the receiver;
		// onDestroy relies on lbm and receiver being set when it unregisters.
		if (UserManager.isLoggedIn()) {
			Toast.makeText(this, "您已登录", Toast.LENGTH_SHORT).show();
			this.finish();
		}
		//广播接受者
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("com.a51.fo.LOCALBROADCAST");
		lbm = LocalBroadcastManager.getInstance(this);
		//实例化BroadcastReceiver子类
		receiver = new WechatLoginReceiver(this);
		//调用LocalBroadcastManager单一实例的registerReceiver方法进行广播注册  
		lbm.registerReceiver(receiver, mIntentFilter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug("onResume broadcast",new Object[0]);
		// Checked on every resume, so a login completed on another screen also closes this one.
		if (UserManager.isLoggedIn()) {
			Toast.makeText(this, "您已登录", Toast.LENGTH_SHORT).show();
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		Logger.print("onDestroy");
		// The receiver is unregistered first, then listeners and button references are cleared
		// before super.onDestroy.
		lbm.unregisterReceiver(receiver);
		receiver = null;
		lbm = null;
		loginButton.setOnClickListener(null);
		registerButton.setOnClickListener(null);
		wechatLoginButton.setOnClickListener(null);
		thirdPartyLoginButton.setOnClickListener(null);
		noPasswordButton.setOnClickListener(null);
		thirdLoginButton.setOnClickListener(null);
		loginButton = null;
		registerButton = null;
		wechatLoginButton = null;
		thirdPartyLoginButton = null;
		noPasswordButton = null;
		thirdLoginButton = null;
		super.onDestroy();
	}
	@Override
	protected void onStop() {
		super.onStop();
		Logger.print("onStop");
	}
}
