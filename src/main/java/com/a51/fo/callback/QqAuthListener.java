/*
 * Base listener for QQ authorization. Cancel is only logged, and errors are logged with their
 * code, message and detail. onComplete casts the response to JSONObject and passes it to
 * handleResult. Since onCancel and onComplete are final, subclasses can change only onError and
 * handleResult.
 */
package com.a51.fo.callback;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import com.logging.core.Logger;

import org.json.JSONObject;

public class QqAuthListener implements IUiListener {

    @Override
    public final void onCancel() {
        Logger.debug("onCancel", "");
    }

    @Override
    public void onError(UiError e) {
        Logger.debug("onError:code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail, new Object[0]);
    }


    @Override
    public final void onComplete(Object response) {
        handleResult((JSONObject) response);
    }

    /**
     * 处理登录授权结果，子类需要覆写该方法
     * @param response response
     */
    protected void handleResult(JSONObject response) {
        Logger.debug("请重写此方法", new Object[0]);
    }
}
