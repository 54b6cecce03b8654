/*
 * Handles the account lookup result for FOGetBackPwdActivity. On success it opens
 * FOFindPasswordActivity with the two returned phone fields; on failure it shows the server error
 * and stays on this screen.
 */
package com.a51.fo.activity.my;

import android.content.Intent;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.ToastUtil;

final class CheckAccountCallback extends ResponseCallback {
    final FOGetBackPwdActivity activity;

    CheckAccountCallback(FOGetBackPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResponse response) {
        if (response.errno == 0) {
            ToastUtil.hideLoading();
            // Missing keys become empty strings, so both extras are always present in the intent.
            String resultMobile = JsonHelper.getString(response.jsonData, "mobile", "");
            String realMobile = JsonHelper.getString(response.jsonData, "realmobile", "");
            Intent intent = new Intent(activity, FOFindPasswordActivity.class);
            intent.putExtra("mobile", resultMobile);
            intent.putExtra("realmobile", realMobile);
            activity.startActivity(intent);
            // Finishing after starting the next screen removes this activity from the back stack.
            activity.finish();
        } else {
            ToastUtil.showErrorToast(activity, response.error);
        }
    }
}
