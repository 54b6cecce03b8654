/*
 * Lets the user set a new password for the mobile number passed in the launching intent. The
 * realmobile extra is used for every check and server call, while the mobile extra is only shown
 * in the account field. An empty realmobile closes the screen at once. Sending a code starts a
 * 120-second countdown on the send button, driven by a Handler that re-posts a runnable each
 * second through refreshSendCodeButton. Submitting validates the code and password and then calls
 * SafeApi.resetByMobile, with results going to callback objects given this activity.
 */
package com.a51.fo.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;
import com.a51.fo.account.SafeApi;
import com.applog.core.Logger;
import com.stats.core.Analytics;

import java.util.regex.Pattern;

public class FOFindPasswordActivity extends FOBaseEmptyActivity implements
		OnClickListener {
	private Button backButton2;
	private EditText mobileInput, codeInput, newPasswordInput;
	private Button submitButton, sendCodeButton;
	private String mobile, realMobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		contentLayoutId = R.layout.activity_find_password;
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		mobile = intent.getStringExtra("mobile");
		realMobile = intent.getStringExtra("realmobile");

		// Views are looked up and listeners attached only when realMobile is non-empty. Otherwise
		// finish() runs and every view field stays unset.
		if (realMobile.length() > 0) {
			backButton2 = (Button) findViewById(R.id.btnBack);

			mobileInput = (EditText) findViewById(R.id.editAccount);
			codeInput = (EditText) findViewById(R.id.editReyData);
			newPasswordInput = (EditText) findViewById(R.id.editPwd);
			submitButton = (Button) findViewById(R.id.btnSetPwd);
			sendCodeButton = (Button) findViewById(R.id.btnSendKey);

			mobileInput.setText(mobile);
			codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			// Limits the code field to digits and at most 6 characters.
			codeInput.setFilters(new InputFilter[] { new LengthFilter(6) });

			submitButton.setOnClickListener(this);
			sendCodeButton.setOnClickListener(this);
			setTitleText("设置密码");
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {

		String code = "", newPass = "";

		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.btnSetPwd:
			code = codeInput.getText().toString();
			newPass = newPasswordInput.getText().toString();
			// Checks run in order and only the first failure is shown. For example, an empty code
			// with a 3-character password reports only the missing code.
			if (realMobile.length() <= 0) {
				ToastUtil.show(this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
			} else if (code.length() <= 0) {
				ToastUtil.show(this, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
				codeInput.setText("");
				codeInput.requestFocus();
			} else if (newPass.length() <= 0) {
				ToastUtil.show(this, "\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801");
				newPasswordInput.setText("");
				newPasswordInput.requestFocus();
			} else if (!isValidMobile(realMobile)) {
				ToastUtil.show(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
			} else if (newPass.length() <= 20 && newPass.length() >= 6) {
				if (newPass.indexOf(" ") != -1) {
					newPasswordInput.setText("");
					newPasswordInput.requestFocus();
					ToastUtil.show(this, "\u5bc6\u7801\u4e0d\u80fd\u5305\u542b\u7a7a\u683c");
				} else {
					SafeApi.resetByMobile(realMobile, code, newPass,
							new ResetPasswordCallback(this));
				}

			} else {
				ToastUtil.show(this, "\u5bc6\u7801\u5fc5\u987b\u5927\u4e8e5\u4f4d\u5c0f\u4e8e20\u4f4d");
				newPasswordInput.setText("");
				newPasswordInput.requestFocus();
			}

			// Recorded on every submit tap, whether or not validation passed.
			Analytics.onEvent(this, "my_findpass_setpassword");

			break;
		case R.id.btnSendKey:
			if (!isValidMobile(realMobile)) {
				ToastUtil.show(this, "请输入正确的手机号");
			} else {
				// Resetting the counter and clearing pending callbacks first keeps a single
				// countdown chain running.
				countdownRemaining = countdownTotal;
				if (handler9 == null) {
					handler9 = new Handler();
				} else {
					handler9.removeCallbacksAndMessages(null);
				}
				refreshSendCodeButton();
				SafeApi.sendMobileCode(realMobile, new SendCodeCallback(this));
			}
			Analytics.onEvent(this, "my_findpass_send_code");
			break;
		default:
			break;
		}
	}

	/**
	 * True only for a non-empty string of exactly 11 digits, because matches() requires the whole
	 * string to fit [0-9]*.
	 */
	private static boolean isValidMobile(String number) {
		Logger.debug("FOFindPasswordActivity," + number);
		return !StringUtil.isEmpty(number) && number.length() == 11
				&& Pattern.compile("[0-9]*").matcher(number).matches();
	}

	protected int countdownRemaining = 0;
	protected int countdownTotal = 120;
	protected Handler handler9;

	// Shows the remaining seconds on the send button and reschedules itself every second until the countdown ends.
	protected final void refreshSendCodeButton() {
		// The value is shown before it is decremented. Starting at 120, the button reads 120 down
		// to 1, and the next call restores it.
		if (countdownRemaining > 0) {
			sendCodeButton.setClickable(false);
			sendCodeButton.setBackgroundResource(R.drawable.btn_gray_short1);
			sendCodeButton.setText(countdownRemaining + "秒");
			countdownRemaining--;
			handler9.postDelayed(new CountdownRunnable(this), 1000);
		} else {
			sendCodeButton.setClickable(true);
			sendCodeButton.setBackgroundResource(R.drawable.btn_red_short);
			sendCodeButton.setText("获取验证码");
		}
	}

}
