/*
 * Abstract base for phone verification screens. onCreate inflates the shared layout, binds every
 * view, routes close, submit, get-code and agreement clicks to onClick, and sets hints and input
 * types. It then calls onViewsReady so subclasses can adjust views that are already bound. A
 * get-code click starts a countdown on the send button, which is re-enabled when the countdown
 * reaches zero. Subclasses supply onSubmit and can use isValidPhone.
 */
package com.a51.fo.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.FOWebViewActivity;
import com.a51.fo.helper.StringUtil;

import java.util.regex.Pattern;

/**
 * 手机号验证界面基类
 */
public abstract class FOMobileVerifyActivity extends FOBaseActivity implements View.OnClickListener {

	protected Button closeButton;
	protected Button submitButton;
	protected Button sendCodeButton;
	protected EditText phoneInput;
	protected EditText codeInput;
	protected TextView messageView;
	protected View phoneRow;
	protected View codeRow;
	protected Button agreementButton;

	protected Handler countdownHandler;
	/**
	 * Seconds left on the send button. At zero the button is clickable again.
	 */
	public int countdownSeconds = 0;
	protected int countdownTotal = 60;

	public final void setMessage(String message) {
		messageView.setText(message);
	}

	public final void setSubmitText(String submitLabel) {
		submitButton.setText(submitLabel);
	}

	/**
	 * Removing pending callbacks first keeps a second start from running two countdown chains at
	 * once.
	 */
	public void startCountdown() {

		countdownSeconds = countdownTotal;

		if (countdownHandler == null) {
			countdownHandler = new Handler();
		} else {
			countdownHandler.removeCallbacksAndMessages(null);
		}

		updateCountdown();
	}

	public abstract void onSubmit();

	protected abstract void onViewsReady();

	/**
	 * With the total of 60, the first call shows "60秒", stores 59 and schedules
	 * VerifyCountdownTask one second later. The zero branch restores the normal text, background
	 * and clickability.
	 */
	protected final void updateCountdown() {

		if (countdownSeconds > 0) {
			sendCodeButton.setClickable(false);
			sendCodeButton.setBackgroundResource(R.drawable.btn_send_code_disabled);
			sendCodeButton.setText(countdownSeconds + "秒");
			countdownSeconds--;
			countdownHandler.postDelayed(new VerifyCountdownTask(this), 1000);
		} else {
			sendCodeButton.setClickable(true);
			sendCodeButton.setBackgroundResource(R.drawable.btn_send_code_normal);
			sendCodeButton.setText("获取验证码");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_submit:
			onSubmit();
			break;
		case R.id.title_back:
			finish();
			break;
		case R.id.button_get_code:
			startCountdown();
			break;
		case R.id.login_agreement_button:
			Intent intent = new Intent(this, FOWebViewActivity.class);
    		intent.putExtra("url", "http://game.example/app/agreement/");
    		startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mobile_verify);

		closeButton = (Button) findViewById(R.id.title_back);
		submitButton = (Button) findViewById(R.id.button_submit);
		sendCodeButton = (Button) findViewById(R.id.button_get_code);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		codeInput = (EditText) findViewById(R.id.code_input);
		// setMessage writes to this title-bar text view; there is no separate message field.
		messageView = (TextView) findViewById(R.id.title_text);
		phoneRow = findViewById(R.id.phone_input_layout);
		codeRow = findViewById(R.id.code_input_layout);
		agreementButton = (Button) findViewById(R.id.login_agreement_button);
		agreementButton.setOnClickListener(this);	

		closeButton.setVisibility(View.VISIBLE);
		closeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		// Limits typing to 11 characters, the same length isValidPhone requires.
		phoneInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });

		sendCodeButton.setOnClickListener(this);
		sendCodeButton.setText("获取验证码");
		phoneInput.setHint("手机号");
		codeInput.setHint("验证码");
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

		// Called last so every view field is already bound.
		onViewsReady();
	}

	@Override
	protected void onDestroy() {
		// Drops pending countdown posts so none run after the activity is destroyed.
		if (countdownHandler != null) {
			countdownHandler.removeCallbacksAndMessages(null);
			countdownHandler = null;
		}
		super.onDestroy();
	}

	/**
	 * Accepts only a non-empty string of exactly 11 digits. "12345678901" passes, "1234567890a"
	 * fails the pattern, and a 10-digit string fails the length check.
	 */
	protected static boolean isValidPhone(String phone) {
		if (StringUtil.isEmpty(phone))
			return false;
		if (phone.length() != 11)
			return false;
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(phone).matches();
	}

}
