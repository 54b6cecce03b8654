/*
 * Middle stage of registration. On errno 0 it refreshes the user's info with
 * RegisterSuccessCallback, which closes the screen. Otherwise it shows the server error on the
 * register activity, reached through the parent handler.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class RegisterUserInfoCallback extends ResponseCallback {


    final RegisterJsonHandler parent;
    RegisterUserInfoCallback(RegisterJsonHandler parent){
        this.parent=parent;
    }
    @Override
    public final void onResult(ApiResponse apiResp) {
        if (apiResp.errno == 0) {
            PassportApi.refreshUserInfo(new RegisterSuccessCallback(this));
        } else {
            ToastUtil.showError(parent.activity, apiResp.error);
        }
    }

}
