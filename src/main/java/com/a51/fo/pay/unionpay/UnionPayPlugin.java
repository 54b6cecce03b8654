package com.a51.fo.pay.unionpay;

import android.app.Activity;

import com.a51.fo.callback.ResultCallback;

/**
 *	银联支付插件。
 * */
public final class UnionPayPlugin {
	
	private static ResultCallback callback = null;
	
    public static void pay(Activity activity, String tn, ResultCallback callback) {
    	UnionPayPlugin.callback = callback;
        com.unionpay.a_2.a(activity, tn, "");
    }
}
