/*
 * Handles the SafeApi.setPassword result for FOPasswordActivity. On success it logs out, and
 * ChangePasswordFinishCallback then closes the screen. On failure it shows the server error and
 * swaps the loading button back to the save button, so the form can be submitted again.
 */
package com.a51.fo.activity.my;

import android.view.View;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class ChangePasswordCallback extends ResponseCallback {
    final FOPasswordActivity activity;

    ChangePasswordCallback(FOPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResponse response) {
        if (response.errno == 0) {
            PassportApi.logout(new ChangePasswordFinishCallback(this));
        } else {
            ToastUtil.showErrorToast(activity, response.error);
            activity.loadingButton.setVisibility(View.GONE);
            activity.saveButton.setVisibility(View.VISIBLE);
        }
    }
}
