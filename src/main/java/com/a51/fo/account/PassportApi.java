/*
 * Provides static entry points to the passport server: password, third-party and SMS-code login,
 * user-info refresh, logout and the cached token. Every request is signed by RequestSigner, and
 * replies go through handler classes. handleLoginResult is the shared success step. It stores the
 * token under FOToken, hands the rest of the data to UserManager and reports activity only when
 * the uid changes. logout clears all local state first, then sends the server request.
 */
package com.a51.fo.account;

import android.content.Context;
import android.content.Intent;

import com.a51.fo.FOApplication;
import com.a51.fo.activity.FOLoginActivity;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.PhotoCacheUtil;
import com.a51.fo.helper.StringUtil;
import com.logging.core.Logger;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PassportApi extends MmBase {

    /**
     * 读取本地存储的 token 信息
     *
     * @return token
     */
    public static HashMap getCachedToken() {
        // Returns null whenever reading or parsing the stored token throws, for example after
        // logout has stored null. A missing time becomes "0".
        final HashMap result = new HashMap();
        try {
            final String jsonString = PhotoCacheUtil.getString(null, "FOToken", "FOToken", null);
            JSONObject token = new JSONObject(jsonString);

            result.put("uid", JsonHelper.getString(token, "uid", null));
            result.put("client", JsonHelper.getString(token, "client", null));
            result.put("token", JsonHelper.getString(token, "token", null));
            result.put("time", "" + JsonHelper.getInt(token, "time", 0));
        } catch (Exception e) { // 解析错误
            Logger.debug("THE TOKEN NOT BE SAVED BY JSONSTRING", new Object[0]);
            return null;
        }
        return result;
    }

    /**
     * 弹出登陆页面
     *
     * @param context context
     */
    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, FOLoginActivity.class));
    }

    /**
     * 更新本地保存的用户数据
     *
     * @param callback callback
     */
    public static void refreshUserInfo(ResponseCallback callback) {
        // The request carries only the signature parameters.
        RequestParams params = new RequestParams(RequestSigner.appendSignature(null));
        Logger.i("更新用户数据");
        HttpClient.request("https://passport.example/app/userinfo/", params, new UserInfoCallback(callback));
    }

    /**
     * 登录请求返回结果
     *
     * @param apiRequest 登录返回结果对象
     * @param callback   callback
     */
    public static void handleLoginResult(ApiResponse apiRequest, ResponseCallback callback) {
        if (apiRequest.errno == 0) {
            // 保存 token
            final JSONObject result = apiRequest.jsonData;
            final JSONObject token = JsonHelper.getJSONObject(result, "token");
            // result is the same object as apiRequest.jsonData, so the token is stripped both from
            // the stored user info and from what the callback receives.
            result.remove("token");
            PhotoCacheUtil.putString(null, "FOToken", "FOToken", token.toString());

            // 保存旧的UID
            String oldUid = null;
            // The previous uid must be read before setUserInfo overwrites the in-memory user.
            if (UserManager.loadUserInfo()) {
                oldUid = UserManager.getUserField("uid");
            }
            // 保存新的用户数据
            UserManager.setUserInfo(apiRequest.jsonData);
            // 登录状态变化通知服务器
            if (oldUid == null || !oldUid.equals(UserManager.getUserField("uid"))) { // 只在用户变化的时候上报
                ActiveReporter.reportActive();
            }
            if (callback != null) {
                callback.onResult(apiRequest);
            }
        } else if (apiRequest.errno == 20030) {
            // This errno forces a full logout, and the callback is answered through LogoutCallback
            // instead.
            logout(callback);
        } else {
            if (callback != null) {
                callback.onResult(apiRequest);
            }
        }
    }

    /**
     * 通过账号、密码方式获取tpp 登录
     *
     * @param name     名字
     * @param password 密码
     * @param callback callback
     */
    public static void loginWithPassword(String name, String password, ResponseCallback callback) {
        HashMap params = new HashMap();
        params.put("passport_51_user", name);
        params.put("passport_51_password", password);
        params.put("passport_51_ajax", "1");
        params.put("from", "android");
        HttpClient.requestRaw("https://passport.example/login/submit/", new RequestParams(RequestSigner.appendSignature(params)),
                new LoginResponseHandler(callback, name, password));
    }

    /**
     * 第三方登录
     *
     * @param params   参数
     * @param callback callback
     */
    public static void loginWithThirdParty(Map params, ResponseCallback callback) {
        String apiUrl = null;
        // XAUTH selects the endpoint; QqLoginListener sets it to "QQ".
        if (params.get("XAUTH") == "QQ") {
            apiUrl = "https://passport.example/app/qqlogin/";
        } else if (params.get("XAUTH") == "WX") {
            apiUrl = "https://passport.example/app/wxlogin/";
        }
        HttpClient.request(apiUrl, new RequestParams(RequestSigner.appendSignature(params)),
                new ThirdPartyLoginCallback(callback));
    }

    /**
     * 退出登录请求
     *
     * @param callback 回调
     */
    public static void logout(ResponseCallback callback) {
        // 清空user状态
        UserManager.clearUserInfo();
        // Storing null removes the token, so getCachedToken returns null afterwards.
        PhotoCacheUtil.putString(null, "FOToken", "FOToken", null);
        // clear cookie
        new PersistentCookieStore(FOApplication.appContext).clear();

        // This report runs after the local user info has already been cleared.
        ActiveReporter.reportActive();
        // do logout
        HashMap<String, String> params = RequestSigner.appendSignature(null);
        // The user-info address with signed query parameters is sent as gourl.
        String goUrl = "https://passport.example/app/userinfo/" + "?" + StringUtil.toQueryString(params);

        UserManager userManager = UserManager.getInstance();
        // Removes the persisted row holding the saved user id, name and password.
        userManager.deleteUser();
        HttpClient.request("https://passport.example/logout/", new RequestParams("gourl", goUrl), new LogoutCallback(callback));
        // This runs right after the request call returns, without waiting for LogoutCallback.
        FOApplication.onLogout();
    }

    // type: sjdl 手机登录 / bdsj 绑定手机 / qxsj 取消绑定; an empty mobile means the bound one
    public static void sendCode(String mobile, String type, ResponseCallback callback) {
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("type", type);
        // Unlike the other requests, this one passes RequestSigner.sign output directly rather
        // than wrapping appendSignature in RequestParams.
        HttpClient.get("https://passport.portal.example/app/sendMobileCode/", RequestSigner.sign(params), callback);
    }

    public static void submitCode(String mobile, String code, ResponseCallback callback) {
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("code", code);
        // The code-login reply reuses the third-party login handler.
        HttpClient.post("https://passport.portal.example/app/mobileLogin/", new RequestParams(RequestSigner.appendSignature(params)),
                new ThirdPartyLoginCallback(callback));
    }

}
