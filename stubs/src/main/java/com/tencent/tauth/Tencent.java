// Stand-in for QQ Connect SDK's Tencent (QQ sign-in can't run here): login answers onError "QQ not available",
// unless a test called testCompleteLogin(openid, token), which makes the next login complete with them.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static String testOpenId, testToken;
    private final String appId;

    private Tencent(String appId) { this.appId = appId; }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public static void testCompleteLogin(String openId, String accessToken) {
        testOpenId = openId;
        testToken = accessToken;
    }

    public int login(Activity activity, String scope, IUiListener listener) { return answer(listener); }

    public int login(Fragment fragment, String scope, IUiListener listener) { return answer(listener); }

    private int answer(IUiListener listener) {
        if (testOpenId == null) {
            if (listener != null) listener.onError(new UiError(-1, "QQ不可用", "QQ sign-in is not available (app " + appId + ")"));
            return -1;
        }
        JSONObject r = new JSONObject();
        try {
            r.put("ret", 0).put("openid", testOpenId).put("access_token", testToken);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        testOpenId = testToken = null;
        if (listener != null) listener.onComplete(r);
        return 0;
    }

    /**
     * Always returns false and never calls the listener. The QQ Connect SDK instead hands the
     * login reply from the result Intent to the listener.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
