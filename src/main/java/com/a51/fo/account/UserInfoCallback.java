/*
 * Wraps a caller's callback for a user-info response. On errno 0 the response goes to
 * PassportApi.handleLoginResult; otherwise the cached token is signed and posted to the token
 * endpoint.
 */
package com.a51.fo.account;

import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.HttpClient;

import java.util.HashMap;

final class UserInfoCallback extends ResponseCallback {

    final ResponseCallback callback;

    UserInfoCallback(ResponseCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResponse apiRequest) {
        if (apiRequest.errno == 0) {
            PassportApi.handleLoginResult(apiRequest, callback);
        } else { // 当前用户没有登陆，尝试使用本地缓存token登录
            // A null cached token still works here, because appendSignature then signs only the
            // common parameters.
            final HashMap params = RequestSigner.appendSignature(PassportApi.getCachedToken());
            HttpClient.request("https://passport.example/app/token/", params, new LoginRefreshCallback(callback));
        }
    }

}
