/*
 * SMS-code login screen on FOMobileVerifyActivity: the user requests a code for a phone number,
 * then submits the phone and code to PassportApi, with SmsSendCallback and MobileLoginCallback
 * receiving the replies.
 */
package com.a51.fo.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;

import com.a51.fo.activity.base.FOMobileVerifyActivity;
import com.a51.fo.helper.ToastUtil;
import com.a51.fo.account.PassportApi;
import com.logging.core.Logger;

public class FOLoginMobileActivity extends FOMobileVerifyActivity {
	@Override
	protected final void onViewsReady() {
		this.setMessage("手机验证码登录");
		this.setSubmitText("提交");
        // Restricts the code field to digits and at most 6 characters.
        this.codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
	}
	
	@Override
	public final void startCountdown() {
		String phone = this.phoneInput.getText().toString();
		Logger.debug(phone, new Object[0]);
		// The countdown starts only for a valid number and before the request is sent; "sjdl" is
		// the code type passed for this login flow.
		if (isValidPhone(phone)) {
			super.startCountdown();
			PassportApi.sendCode(phone, "sjdl", new SmsSendCallback(this));
		} else {
			ToastUtil.showError(this, "请输入正确的手机号");
		}
	}
	
	@Override
	public final void onSubmit() {
		String mobile = this.phoneInput.getText().toString();
		String code = this.codeInput.getText().toString();
		// Checks run in order: empty phone, empty code, then phone format; the code's length is
		// not checked here beyond being non-empty, the 6-character cap comes only from the input
		// filter.
		if (this.phoneInput.length() <= 0) {
			ToastUtil.showError(this, "请输入手机号");
		} else if (this.codeInput.length() <= 0) {
			ToastUtil.showError(this, "请输入验证码");
		} else if (!isValidPhone(mobile)) {
			ToastUtil.showError(this, "请输入正确的手机号");
		} else {
            PassportApi.submitCode(mobile, code, new MobileLoginCallback(this));
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
