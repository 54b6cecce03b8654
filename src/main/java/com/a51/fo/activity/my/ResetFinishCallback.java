/*
 * Finishes the FOFindPasswordActivity held by ResetPasswordCallback once the follow-up logout
 * responds, whatever the response's errno.
 */
package com.a51.fo.activity.my;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class ResetFinishCallback extends ResponseCallback {
    final ResetPasswordCallback resetCallback;

    ResetFinishCallback(ResetPasswordCallback resetCallback) {
        this.resetCallback = resetCallback;
    }

    @Override
    public final void onResult(ApiResponse response) {
        resetCallback.activity.finish();
    }
}
