/*
 * Handles the server reply to a share upload started by SubmitClickListener. When errno is 0, it
 * shows the server message as a success toast and hides the submit button. Any other code shows
 * the server error, or a fixed failure text if that error is null.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;
import com.a51.fo.account.ApiResponse;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class SubmitCallback extends ResponseCallback {
    final SubmitClickListener listener;

    SubmitCallback(SubmitClickListener submitClickListener) {
        this.listener = submitClickListener;
    }

    @Override
    public final void onResult(ApiResponse apiResp) {
        if (apiResp.errno == 0) {
            ToastUtil.showSuccess(FOBaseActivity.currentActivity, apiResp.error);
            // INVISIBLE keeps the button's layout space while it can no longer be tapped.
            this.listener.activity.submitButton.setVisibility(View.INVISIBLE);
            return;
        }
        ToastUtil.showError(FOBaseActivity.currentActivity, apiResp.error != null ? apiResp.error : "晒奖失败");
    }
}
