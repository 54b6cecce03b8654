/*
 * Handles the logout response for FOSettingActivity. On success it hides the logout button, clears
 * the static chat uid and token, and logs the chat client out. On failure it only shows an error
 * toast and leaves the button visible.
 */
package com.a51.fo.activity.my;

import android.view.View;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.f.chat.ChatClient;
import com.a51.fo.f.chat.ChatConfig;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class LogoutCallback extends ResponseCallback {
    final FOSettingActivity activity;

    LogoutCallback(FOSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResponse response) {
        if (response.errno == 0) {
            ToastUtil.showSuccessToast(activity, "\u9000\u51fa\u6210\u529f");
            activity.logoutButton.setVisibility(View.GONE);
            ChatConfig.chatUid = null;
            ChatConfig.chatToken = null;
            //logout服务器
            ChatClient.getInstance().logoutIfLoggedIn();
            // Calls onResume directly; in FOSettingActivity that only runs the base class
            // onResume.
            activity.onResume();
        } else {
            ToastUtil.showErrorToast(activity, "\u9000\u51fa\u5931\u8d25!\u8bf7\u91cd\u8bd5 ");
        }
    }
}
