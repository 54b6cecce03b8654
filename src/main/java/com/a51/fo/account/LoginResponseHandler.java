/*
 * Handles the server's reply to a password login. A network failure becomes errno 10001, with the
 * HTTP status and body attached. A JSON array body becomes 11001. For a JSON object, errno and
 * message are read: on 0 the user info is refreshed and the credentials are saved, and any other
 * errno goes straight to the callback.
 */
package com.a51.fo.account;

import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.logging.core.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

final class LoginResponseHandler extends JsonHttpResponseHandler {

    // 回调
    final ResponseCallback callback;


    /**
     * The username and password are kept only so that saveUser can persist them after a successful
     * login.
     */
    final String username;

    final String password;

    LoginResponseHandler(ResponseCallback callback, String username, String password) {
        super();
        this.callback = callback;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onRetry(int retryNo) {
        Logger.debug("onRetry", new Object[0]);
    }

    @Override
    public final void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
        Logger.debug("onFailure statusCode:" + statusCode + "" +
                "" + "errorResponse:" + responseString, new Object[0]);
        ApiResponse err = new ApiResponse(10001, "网络异常");
        err.httpCode = statusCode;
        err.tag = responseString;
        if (callback != null) {
            callback.onResult(err);
        }
    }

    @Override
    public final void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONArray response) {

        ApiResponse err = new ApiResponse(11001, "返回数据格式不正确");
        err.tag = response.toString();
        if (callback != null) {
            callback.onResult(err);
        }
    }

    @Override
    public final void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
        Logger.debug(response.toString());
        int errno;
        // Both values are read in one try, so a missing message also discards errno: {"errno":5}
        // yields errno 11001 with this default message.
        String message = "返回数据格式异常,解析失败";
        try {
            errno = response.getInt("errno");
            message = response.getString("message");
        } catch (Exception e) {
            errno = 11001;
        }
        ApiResponse status = new ApiResponse(errno, message);

        if (status.errno == 0) { // 登录成功
            Logger.debug("登录成功", new Object[0]);
            // The caller's callback is not invoked here; it is handed to refreshUserInfo, which
            // reports later through UserInfoCallback.
            PassportApi.refreshUserInfo(callback);

            // 存储用户信息user
            try {
                // If data or its user key is missing, the exception is swallowed and saving is
                // skipped, while the login itself still counts as successful.
                String userid = JsonHelper.getString(response.getJSONObject("data"), "user", null);
                UserManager.getInstance().saveUser(userid, username, password);
            } catch (Exception e) {

            }
        } else { // 其他错误

            if (callback != null) {
                callback.onResult(status);
            }

        }
    }

}
