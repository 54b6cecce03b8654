/*
 * Reports a recharge result on the top-up screen. onStart shows the success toast and sets
 * customInputEnabled to true, while onResult shows the server error and sets it to false; both log
 * the outcome.
 */
package com.a51.fo.activity.discover;

import android.widget.Toast;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResultCallback;
import com.util.log.Logger;

/**
 * 充值结果回调
 */
final class PayCallback extends ResultCallback {
    final FOMbActivity activity;

    PayCallback(FOMbActivity fombactivity) {
        activity = fombactivity;
    }

    @Override
    public final void onStart() {
    	activity.customInputEnabled = true;
    	Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT).show();
        Logger.debug((new StringBuilder()).append("onPayCompleted:充值成功").toString(), new Object[0]);
    }

    @Override
    public final void onResult(ApiResponse apiresponse) {
    	// The error text from the response is shown as given.
    	Toast.makeText(activity, apiresponse.error, Toast.LENGTH_SHORT).show();
        Logger.debug((new StringBuilder()).append("onPayFailed:").append(apiresponse.error).toString(), new Object[0]);
        activity.customInputEnabled = false;
    }

}
