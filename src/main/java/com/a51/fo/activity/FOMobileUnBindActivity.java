/*
 * Confirms the user's bound mobile number with an SMS code as the step before changing that
 * binding. The phone field shows the stored number and cannot be edited, and the code field is
 * numeric and limited to six characters. startCountdown checks the stored number, starts the base
 * countdown and requests a code with purpose "qxsj". onSubmit signs a map holding only the code
 * and POSTs it to the unbind endpoint, with UnbindVerifyCallback handling the reply.
 */
package com.a51.fo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.a51.fo.account.PassportApi;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.base.FOMobileVerifyActivity;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;

public class FOMobileUnBindActivity extends FOMobileVerifyActivity {
    /**
     * 网络请求参数
     */
    protected HashMap requestData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestData = (HashMap)getIntent().getSerializableExtra("requestData");
        phoneInput.setText(UserManager.getUserField("mobile"));
        phoneInput.setFocusable(false);
        phoneInput.setFocusableInTouchMode(false);
        phoneInput.setTextColor(Color.LTGRAY);
    }

    @Override
    protected final void onViewsReady() {
        setMessage("验证手机号");
        setSubmitText("验证后更换绑定手机");
        // The code row is forced visible, and LengthFilter(6) cuts any typed or pasted input to
        // six characters.
        codeRow.setVisibility(View.VISIBLE);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(6)
        });
    }

    @Override
    public final void startCountdown() {
        // The check reads the value from UserManager rather than from phoneInput, so it does not
        // depend on the field's text.
        String phone = UserManager.getUserField("mobile");
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showMessage(this, "绑定的手机号异常");
            return;
        }

        super.startCountdown();
        PassportApi.sendCode("", "qxsj", new UnbindSmsCallback(this));
    }

    @Override
    public final void onSubmit() {
        String code = codeInput.getText().toString();

        // 验证验证码
        if (code.length() <= 0) {
            ToastUtil.showMessage(this, "请输入验证码");
            return;
        }

        // Only the code goes into the signed map; requestData is not merged in here.
        HashMap data = new HashMap();
        data.put("code", code);
        // The signed map is wrapped in RequestParams so it can be sent as the POST parameters.
        RequestParams params = new RequestParams(RequestSigner.sign(data));
        ToastUtil.showLoading(this, "正在提交…");
        HttpClient.post("https://passport.portal.example/app/unbindMobile/", params, new UnbindVerifyCallback(this));
    }
}
