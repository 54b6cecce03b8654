/*
 * Whatever reply arrives, starts FOMobileBindActivity from the activity held by its
 * UnbindVerifyCallback owner. It then asks that activity to finish after a delay of 500.
 */
package com.a51.fo.activity;

import android.content.Intent;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class UnbindSuccessCallback extends ResponseCallback {

    UnbindSuccessCallback(
                          final UnbindVerifyCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        final Intent intent = new Intent(this.owner.activity,
                FOMobileBindActivity.class);
        this.owner.activity.startActivity(intent);
        this.owner.activity.finishAfterDelay(500);
    }

    final UnbindVerifyCallback owner;
}
