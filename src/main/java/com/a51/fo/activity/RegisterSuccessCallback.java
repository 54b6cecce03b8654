/*
 * Last stage of the registration chain. Whatever the user-info refresh returns, it shows a success
 * toast, sets RESULT_OK for the caller and finishes the register screen, reaching it through
 * parent.parent.
 */
package com.a51.fo.activity;

import android.app.Activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final  class RegisterSuccessCallback extends ResponseCallback {

    final RegisterUserInfoCallback parent;

    RegisterSuccessCallback(RegisterUserInfoCallback parent){
        this.parent=parent;
    }
    @Override
    public final void onResult(ApiResponse apiResp) {
        ToastUtil.showToast(parent.parent.activity, "注册成功");
        parent.parent.activity.setResult(Activity.RESULT_OK);
        parent.parent.activity.finish();
    }


}
