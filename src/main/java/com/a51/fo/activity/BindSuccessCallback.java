/*
 * Runs after the user info refresh that follows a successful bind, and finishes the bind activity
 * whatever that refresh reply contains.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class BindSuccessCallback extends ResponseCallback {

    BindSuccessCallback(final BindResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        FOMobileBindActivity.finishAfterBind(owner.activity);
    }

    final BindResultCallback owner;
}
