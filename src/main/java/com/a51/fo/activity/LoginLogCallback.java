/*
 * Handles the login-log reply. On errno 0 it hides the loading indicator, passes the returned JSON
 * array to the activity, then binds the activity's adapter. Any other errno shows the server's
 * error text.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class LoginLogCallback extends ResponseCallback {
    final FOMyLoginLogActivity activity;

    LoginLogCallback(FOMyLoginLogActivity activity) {
       this.activity=activity;
    }

    @Override
    public final void onResult(ApiResponse apiResp) {

        if (apiResp.errno == 0) {
            ToastUtil.dismissLoading();
            activity.loadLogs(apiResp.jsonArray);
            activity.bindAdapter();
        } else {
            ToastUtil.showError(activity, apiResp.error);
        }
    }
}
