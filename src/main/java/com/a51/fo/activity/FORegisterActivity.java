/*
 * Registers an account by phone number on top of the shared mobile-verification screen. For a
 * valid number, the send-code action starts the inherited countdown and requests an SMS code. On
 * submit it sends the number, the code and a generated password to the registration endpoint. Both
 * requests are asynchronous and report through their callback objects.
 */
package com.a51.fo.activity;

import android.os.Bundle;
import android.view.View;

import com.a51.fo.account.RequestSigner;
import com.a51.fo.activity.base.FOMobileVerifyActivity;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.security.SecureRandom;
import java.util.HashMap;

public class FORegisterActivity extends FOMobileVerifyActivity {

    @Override
    protected final void onViewsReady() {
        setMessage("注册");
        setSubmitText("注册");

        phoneRow.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the countdown counter to zero, then refreshes its display.
     */
    final void createVericodeRequest() {
        countdownSeconds = 0;
        updateCountdown();
    }

    @Override
    public final void startCountdown() {
        String phone = phoneInput.getText().toString();
        // Validation comes before super.startCountdown, so an invalid number neither starts the
        // countdown nor sends a request.
        if (!isValidPhone(phone)) {
            ToastUtil.showMessage(this, "请输入正确的手机号");
            return;
        }

        super.startCountdown();

        HashMap data = new HashMap();
        data.put("mobile", phone);
        // The code request sends signed parameters, while the registration request below sends its
        // map unsigned.
        HttpClient.get("https://passport.portal.example/app/code2mobile/", RequestSigner.appendSignature(data), new RegisterCallback(this));
    }

    @Override
    public final void onSubmit() {
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();

        // 验证手机
        if (!isValidPhone(phone)) {
            ToastUtil.showMessage(this, "请输入正确的手机号");
            return;
        }
        // 验证短信
        if (StringUtil.isEmpty(code)) {
            ToastUtil.showMessage(this, "请输入验证码");
            return;
        }

        // Hashes "rd" plus a random long and keeps the ten characters at positions 8 to 17, so the
        // hash must be at least 18 characters long; the same value fills pass and repass.
        String pwd = StringUtil.hash("rd" + new SecureRandom().nextLong()).substring(8, 18);
        HashMap data = new HashMap();
        data.put("user", phone);
        data.put("pass", pwd);
        data.put("repass", pwd);
        data.put("type", "mobile");
        data.put("sex", "1");
        data.put("chn", "Android");
        data.put("from", "Android");
        data.put("redirect_url", "https://passport.portal.example/app/isLogined/");
        data.put("pp_reg_mobile_code", code);

        ToastUtil.showLoading(this, "注册中…");
        HttpClient.get("https://passport.portal.example/reg/qajaxapi/", new RequestParams(data), new RegisterJsonHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
