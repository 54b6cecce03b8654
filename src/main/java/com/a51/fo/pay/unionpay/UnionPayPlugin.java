/*
 * Keeps the result callback in a static field when a payment starts. onPayResult later maps the
 * pay_result extra of the returned Intent onto that callback.
 */
package com.a51.fo.pay.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResultCallback;

/**
 *	银联支付插件。
 * */
public final class UnionPayPlugin {
	
	private static ResultCallback callback = null;
	
    public static void pay(Activity activity, String tn, ResultCallback callback) {
    	// Overwritten on each call, so only the latest payment's callback receives the result.
    	UnionPayPlugin.callback = callback;
        com.unionpay.a_2.a(activity, tn, "");
    }

    // pay_result: success / fail / cancel
    public static void onPayResult(Intent data) {
        // Does nothing when no payment was started or no result Intent arrived.
        if (callback == null || data == null) {
            return;
        }
        String result = data.getStringExtra("pay_result");
        // Success calls onStart rather than onResult, and cancel reports code 3; any other value,
        // including a missing extra (null never matches), reports code 4.
        if ("success".equalsIgnoreCase(result)) {
            callback.onStart();
        } else if ("cancel".equalsIgnoreCase(result)) {
            callback.onResult(new ApiResponse(3, "支付已取消"));
        } else {
            callback.onResult(new ApiResponse(4, "支付失败"));
        }
    }
}
