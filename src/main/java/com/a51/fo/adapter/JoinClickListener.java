/*
 * Handles a tap on a product cell's join button. Users who are not logged in are sent to the login
 * screen. Others see an in-progress toast, and an entry request is sent whose outcome
 * JoinResultCallback reports.
 */
package com.a51.fo.adapter;

import android.content.Intent;
import android.view.View;

import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOLoginActivity;
import com.a51.fo.f.treasure.TreasureApi;
import com.a51.fo.helper.ToastUtil;
import com.util.logger.Logger;

final class JoinClickListener implements View.OnClickListener {
    final int position;
    final ProductGridAdapter adapter;

    JoinClickListener(ProductGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Logger.debug("button click");
        if (!UserManager.isLoggedIn()) {
            Intent intent = new Intent(adapter.context, FOLoginActivity.class);
            adapter.context.startActivity(intent);
        } else {
            ToastUtil.showInfo(adapter.context, "闪购中…");
            // The stored number is the first argument to checkEntry, and the callback keeps this
            // listener so its toasts can use the adapter's context.
            TreasureApi.checkEntry(position, 5, true, new JoinResultCallback(this));
        }
    }
}
