/*
 * Re-verifies the account's stored mobile number with an SMS code before a request handed over by
 * the launching screen is sent. On creation it reads that request as a map from the intent, shows
 * the stored number in a locked field and starts the countdown at once, which also asks for a code
 * with purpose "sjdl". On submit it copies the map, adds the typed code, signs it and sends a GET
 * to the code-check endpoint, whose reply goes to ConfirmVerifyCallback.
 */
package com.a51.fo.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.a51.fo.account.PassportApi;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.base.FOMobileVerifyActivity;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

import java.util.HashMap;

public class FOMobileConfirmActivity extends FOMobileVerifyActivity{
    protected HashMap requestData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty map replaces a missing extra, because onSubmit copies it with new
        // HashMap(requestData), which throws NullPointerException on null.
        requestData = (HashMap)getIntent().getSerializableExtra("requestData");
        if (requestData == null) {
            requestData = new HashMap();
        }
        Logger.d(requestData.toString());

        // startCountdown reads the number back from this field, so the field must be filled before
        // the call at the end of onCreate.
        phoneInput.setText(UserManager.getUserField("mobile"));
        phoneInput.setFocusable(false);
        phoneInput.setFocusableInTouchMode(false);
        phoneInput.setTextColor(Color.LTGRAY);

        startCountdown();
    }

    @Override
    protected final void onViewsReady() {
        setMessage("验证密保手机");
        setSubmitText("提交");
    }

    @Override
    public final void startCountdown() {
        String phone = phoneInput.getText().toString();
        Logger.i(phone);
        // With no stored mobile, neither the countdown nor the code request starts.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showMessage(this, "请输入正确的手机号");
            return;
        }
        super.startCountdown();
        PassportApi.sendCode("", "sjdl", new ConfirmSmsCallback(this));
    }


    @Override
    public final void onSubmit() {
        String code = codeInput.getText().toString();
        // 验证手机
        if (phoneInput.length() <= 0) {
            ToastUtil.showMessage(this, "请输入手机号");
            return;
        }
        // 验证验证码
        if (codeInput.length() <= 0) {
            ToastUtil.showMessage(this, "请输入验证码");
            return;
        }

        // The copy keeps the code out of requestData, so each submit starts from the map as it was
        // received.
        HashMap data = new HashMap(requestData);
        data.put("code", code);
        ToastUtil.showLoading(this, "正在提交…");
        HttpClient.get("https://passport.portal.example/app/checkMobileCode/", RequestSigner.sign(data), new ConfirmVerifyCallback(this));
    }
}
