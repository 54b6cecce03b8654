/*
 * Runs when the user info refresh after a successful phone confirmation replies, and asks the
 * confirm activity to finish after a delay of 500, whatever the reply.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class ConfirmSuccessCallback extends ResponseCallback {

    ConfirmSuccessCallback(
                           final ConfirmVerifyCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        owner.activity.finishAfterDelay(500);
    }

    final ConfirmVerifyCallback owner;
}
