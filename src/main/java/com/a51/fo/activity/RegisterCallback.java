/*
 * Handles a registration step reply. A non-zero errno shows the error and then calls
 * createVericodeRequest on the activity, while errno 0 does nothing here.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final  class RegisterCallback  extends ResponseCallback {

    final FORegisterActivity activity;

    RegisterCallback(FORegisterActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onResult(ApiResponse apiResp) {
        if (apiResp.errno != 0) {
            ToastUtil.showError(activity, apiResp.error);
            activity.createVericodeRequest();
        }
    }
}
