/*
 * Reports the fetchGoods result from ClaimCallback's type 1 branch. An errno of 0 shows a success
 * toast; any other errno passes the response's error text to ToastUtil.showError. No view state
 * changes.
 */
package com.a51.fo.definedview.yydbaward;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class ClaimResultCallback extends ResponseCallback {

    final YydbAwardView owner;

    ClaimResultCallback(YydbAwardView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResponse response) {
        if (response.errno == 0) {
            ToastUtil.show(owner.context, "领取51币成功");
        } else {
            ToastUtil.showError(owner.context, response.error);
        }
    }
}
