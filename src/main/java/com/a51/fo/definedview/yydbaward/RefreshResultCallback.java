/*
 * Handles the fetchGoods result from ClaimCallback's type 3 branch. On errno 0 it fetches the
 * activity detail again for the owner's yydb id and hands it to OpenAwardCallback; otherwise it
 * shows the response's error.
 */
package com.a51.fo.definedview.yydbaward;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.f.treasure.TreasureApi;
import com.a51.fo.helper.ToastUtil;

final class RefreshResultCallback extends ResponseCallback {

    final YydbAwardView owner;

    RefreshResultCallback(YydbAwardView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResponse response) {
        if (response.errno == 0) {
            TreasureApi.fetchActivityDetail(owner.yydb.getId(), new OpenAwardCallback(owner));
        } else {
            ToastUtil.showError(owner.context, response.error);
        }
    }
}
