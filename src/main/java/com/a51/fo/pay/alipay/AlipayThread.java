/*
 * On its own thread, passes one order string to an object built from AlipayPlugin.activity. It
 * then sends the returned string to AlipayPlugin.handler as a message with what = 1.
 */
package com.a51.fo.pay.alipay;

import android.os.Message;

import com.alipay.sdk.app.k;

final class AlipayThread extends Thread {
    final String orderInfo;
    AlipayThread(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // Reads AlipayPlugin.activity, so AlipayPlugin.pay must set it before starting the thread,
        // which it does.
        final k alipay = new k(AlipayPlugin.activity);
        final String result = alipay.a(orderInfo);
        final Message msg = new Message();
        // 支付结果消息
        msg.what = 1;
        msg.obj = result;
        AlipayPlugin.handler.sendMessage(msg);
    }
}
