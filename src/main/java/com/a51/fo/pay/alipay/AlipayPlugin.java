/*
 * Starts a payment by storing the activity and callback in static fields and running an
 * AlipayThread, which posts its result string to the shared static handler.
 */
package com.a51.fo.pay.alipay;

import android.app.Activity;
import android.os.Handler;

import com.a51.fo.callback.ResultCallback;

public final class AlipayPlugin {

    static ResultCallback callback = null;
    static Activity activity = null;
    static Handler handler = new AlipayHandler();

    public static void pay(Activity activity, String orderInfo, ResultCallback callback) {
        // The static fields are overwritten on each call, so only the latest payment's activity
        // and callback are held.
        AlipayPlugin.activity = activity;
        AlipayPlugin.callback = callback;
        new AlipayThread(orderInfo).start();
    }
}
