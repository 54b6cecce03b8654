/*
 * Handles the reply to a request that turns password protection on or off. On success it refreshes
 * user info and stores the requested state; on failure it shows the server error and flips the
 * view back.
 */
package com.a51.fo.fragment;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class SetPasswordResultCallback extends ResponseCallback {
    SetPasswordResultCallback(FODynamicPasswordFragment fodynamicpasswordfragment, boolean flag) {
        fragment = fodynamicpasswordfragment;
        enabled = flag;
    }

    @Override
    public final void onResult(ApiResponse apiresponse) {
        if (apiresponse.errno == 0) {
            PassportApi.refreshUserInfo(null);
            fragment.protectedFlag = enabled;
            fragment.setProtectedView(enabled);
            return;
        } else {
            // Request failed: show the error and put the view back to its previous state
            ToastUtil.showErrorToast(fragment.context, apiresponse.error);
            // protectedFlag is left unchanged, so a failed attempt to enable (enabled = true)
            // shows the view as off again.
            fragment.setProtectedView(!enabled);
            return;
        }
    }

    final boolean enabled;
    final FODynamicPasswordFragment fragment;
}
