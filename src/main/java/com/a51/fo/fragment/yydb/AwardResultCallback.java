/*
 * Handles the server reply to an award submission: errno 0 shows a toast and hides the fragment's
 * submit button, and any other errno shows the response's error text.
 */
package com.a51.fo.fragment.yydb;

import android.view.View;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class AwardResultCallback extends ResponseCallback {

    final FOYYDBAwardFragment fragment;
    AwardResultCallback(FOYYDBAwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResponse response) {
        if (response.errno == 0) {
            ToastUtil.showToast(fragment.context, "");
            // INVISIBLE keeps the button's layout space, so neighbouring views do not shift after
            // a successful submission.
            fragment.submitButton.setVisibility(View.INVISIBLE);
        } else {
            ToastUtil.showErrorToast(fragment.context, response.error);
        }
    }
}
