/*
 * Static wrappers post form parameters to three account endpoints and hand the reply to the
 * caller's callback. The two calls keyed by mobile number pass their parameters through
 * RequestSigner.appendSignature, while setPassword uses RequestSigner.sign.
 */
package com.a51.fo.account;

import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.HttpClient;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;

public final class SafeApi extends MmBase {

    public static void sendMobileCode(String mobile, ResponseCallback callback) {
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        HttpClient.post("https://safe.acme.example/appapi/sendmobilecode", new RequestParams(RequestSigner.appendSignature(params)), callback);
    }

    public static void resetByMobile(String mobile, String code, String password, ResponseCallback callback) {
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        HttpClient.post("https://safe.acme.example/appapi/resetbymobile", new RequestParams(RequestSigner.appendSignature(params)), callback);
    }

    /**
     * Sends only the old and new password, with no mobile number or code.
     */
    public static void setPassword(String oldPassword, String newPassword, ResponseCallback callback) {
        HashMap params = new HashMap();
        params.put("oldpassword", oldPassword);
        params.put("newpassword", newPassword);
        HttpClient.post("https://safe.acme.example/appapi/setpassword", new RequestParams(RequestSigner.sign(params)), callback);
    }
}
