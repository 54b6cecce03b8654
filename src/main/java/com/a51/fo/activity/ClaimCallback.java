/*
 * Handles the reply to a welfare reward claim made from one list row's view, and reports through
 * the adapter's activity.
 */
package com.a51.fo.activity;

import android.view.View;
import android.widget.Button;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class ClaimCallback extends ResponseCallback {

    ClaimCallback(final WelfareAdapter wa, final View v) {
        this.adapter = wa;
        this.view = v;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        // On success the view is relabelled and made unclickable, so the same reward cannot be
        // claimed again from it; the view must be a Button for these casts. The user info refresh
        // is started with no callback.
        if (rsp.errno == 0) {
            ToastUtil.showSuccess(adapter.activity, "领取成功");
            ((Button) this.view).setText("已领取");
            PassportApi.refreshUserInfo(null);
            ((Button) this.view).setClickable(false);
        } else {
            ToastUtil.showError(adapter.activity, rsp.error);
        }
    }

    final WelfareAdapter adapter;

    final View           view;
}
