/*
 * Handles the daily sign-in reply. errno 0 shows a toast, relabels the button, adds one to the
 * total and monthly day counters and redraws them, refreshes user info without a callback, then
 * disables the button. errno 2 only relabels and disables the button, and other codes show the
 * server error.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class SignCallback extends ResponseCallback {

    final SignClickListener   parent;

    SignCallback( SignClickListener parent){
        this.parent=parent;
    }
    @Override
    public final void onResult(ApiResponse apiResp) {
        if (apiResp.errno == 0) {
            ToastUtil.showToast(parent.activity, "签到成功");
            parent.activity.signButton.setText("今日已签到");
            parent.activity.totalDays++;
            parent.activity.monthDays++;
           parent. activity.showSignCounts();
            PassportApi.refreshUserInfo((ResponseCallback) null);
            parent.activity.signButton.setClickable(false);
        } else if (apiResp.errno == 2) {
            // errno 2 leaves the day counters untouched.
            parent.activity.signButton.setClickable(false);
            parent.activity.signButton.setText("今日已签到");
        } else {
            ToastUtil.showError(parent.activity, apiResp.error);
        }
    }


}
