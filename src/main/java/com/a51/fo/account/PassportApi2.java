package com.a51.fo.account;

import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.HttpClient;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;

public final class PassportApi2 extends MmBase {

    // type: sjdl 手机登录 / bdsj 绑定手机 / qxsj 取消绑定; an empty mobile means the bound one
    public static void sendCode(String mobile, String type, ResponseCallback callback) {
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("type", type);
        HttpClient.get("https://passport.portal.example/app/sendMobileCode/", RequestSigner.sign(params), callback);
    }

    public static void submitCode(String mobile, String code, ResponseCallback callback) {
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("code", code);
        HttpClient.post("https://passport.portal.example/app/mobileLogin/", new RequestParams(RequestSigner.appendSignature(params)),
                new ThirdPartyLoginCallback(callback));
    }
}
