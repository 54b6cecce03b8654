/*
 * Closes the FOPasswordActivity reached through ChangePasswordCallback when the logout that
 * follows a password change responds. It does not check the response.
 */
package com.a51.fo.activity.my;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class ChangePasswordFinishCallback extends ResponseCallback {
    final ChangePasswordCallback changeCallback;

    ChangePasswordFinishCallback(ChangePasswordCallback changeCallback) {
        this.changeCallback = changeCallback;
    }

    @Override
    public final void onResult(ApiResponse response) {
        changeCallback.activity.finish();
    }
}
