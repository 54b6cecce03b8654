/*
 * Phone-binding screen on FOMobileVerifyActivity: it sends an SMS code of the binding type, then
 * posts the phone and code together with extra parameters from the launching intent as a signed
 * request. onCreate must set requestData before onSubmit copies it.
 */
package com.a51.fo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;

import com.a51.fo.activity.base.FOMobileVerifyActivity;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.ToastUtil;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.RequestSigner;
import com.logging.core.Logger;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;

public class FOMobileBindActivity extends FOMobileVerifyActivity {

	/**
	 * Extra request parameters from the intent extra "requestData"; never null after onCreate.
	 */
	protected HashMap requestData;

	// 绑定完成后延时关闭
	static void finishAfterBind(FOMobileBindActivity activity) {
		activity.finishAfterDelay(500);
	}

	@Override
	protected final void onViewsReady() {
		this.setMessage("绑定手机号");
		this.setSubmitText("提交");
        this.codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
	}

	@Override
	public final void startCountdown() {
		String phone = this.phoneInput.getText().toString();
		Logger.debug(phone, new Object[0]);
		if (isValidPhone(phone)) {
			super.startCountdown();
			// "bdsj" is the code type for binding, where the login screen sends "sjdl".
			PassportApi.sendCode(phone, "bdsj", new BindSmsCallback(this));
		} else {
			ToastUtil.showError(this, "请输入正确的手机号");
		}
	}
	
	@Override
	public final void onSubmit() {
		String mobile = this.phoneInput.getText().toString();
		String code = this.codeInput.getText().toString();
		if (this.phoneInput.length() <= 0) {
			ToastUtil.showError(this, "请输入手机号");
		} else if (this.codeInput.length() <= 0) {
			ToastUtil.showError(this, "请输入验证码");
		} else if (!isValidPhone(mobile)) {
			ToastUtil.showError(this, "请输入正确的手机号");
		} else {
			// The map is copied so mobile and code are never written into requestData, and each
			// submit starts from the intent's parameters; RequestSigner.sign works on the whole
			// map and its result is wrapped in RequestParams.
			HashMap map = new HashMap(this.requestData);
			map.put("mobile", mobile);
			map.put("code", code);
			HttpClient.request("https://accounts.example/app/bindMobile/",
					new RequestParams(RequestSigner.sign(map)),
					new BindResultCallback(this));
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // A missing extra falls back to an empty map so onSubmit's copy still works; an extra that
        // is not a HashMap makes this cast throw.
        this.requestData = (HashMap) intent.getSerializableExtra("requestData");
        if (this.requestData == null) {
        	this.requestData = new HashMap();
        }
    }
}
