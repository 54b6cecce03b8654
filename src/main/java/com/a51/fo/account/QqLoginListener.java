/*
 * Turns a QQ authorization result into the token map that the third-party login flow expects. A
 * zero ret yields XAUTH "QQ", the openid and the access token stored under "token". It then
 * releases the owner's Tencent instance and completes the callback. Any other ret shows a failure
 * toast, and the callback is not called.
 */
package com.a51.fo.account;

import com.a51.fo.FOApplication;
import com.a51.fo.callback.LoginCallback;
import com.a51.fo.callback.QqAuthListener;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * qq登录回调
 */

final class QqLoginListener extends QqAuthListener {

    final QqLogin owner;
    final LoginCallback callback;

    QqLoginListener(QqLogin owner, LoginCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public final void onError(UiError uiError) {
        // The base class logs the error code, message and detail before the whole error is logged
        // again here.
        super.onError(uiError);
        Logger.debug(uiError.toString(), new Object[0]);
    }


    @Override
    protected final void handleResult(JSONObject result) {
        Logger.w("onClickStart");
        // A missing ret defaults to 0, so a result without it is treated as success.
        final int ret = JsonHelper.getInt(result, "ret", 0);
        if (ret == 0) {
            final HashMap<String, String> token = new HashMap<String, String>();
            token.put("XAUTH", "QQ");
            token.put("openid", JsonHelper.getString(result, "openid", null));
            token.put("token", JsonHelper.getString(result, "access_token", null));
            Logger.w(token.keySet().toString());

            // 处理后置清理收尾工作
            owner.tencent = null;

            callback.onComplete(token);
        } else {
            ToastUtil.show(FOApplication.appContext, "QQ授权失败");
        }
    }


}
