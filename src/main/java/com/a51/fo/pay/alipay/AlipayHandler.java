/*
 * Turns an Alipay result string, sent as what=1 with the string in obj, into a call on
 * AlipayPlugin.callback on the main thread. Status 9000 calls onStart, and 8000, 6001 and 6002
 * each pass an ApiResponse with that code. Any other status, including a missing one, becomes
 * 4000.
 */
package com.a51.fo.pay.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResultCallback;

// result string: resultStatus={9000};memo={...};result={...}
final class AlipayHandler extends Handler {

    AlipayHandler() {
        super(Looper.getMainLooper());
    }

    private static String getStatus(String result) {
        if (result != null) {
            for (String part : result.split(";")) {
                if (part.startsWith("resultStatus=")) {
                    // Example: "resultStatus={9000};memo={}" yields "9000". A null string, or one
                    // without resultStatus, yields "" and so falls into the 4000 branch.
                    return part.substring("resultStatus=".length()).replace("{", "").replace("}", "").trim();
                }
            }
        }
        return "";
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        ResultCallback callback = AlipayPlugin.callback;
        if (callback == null) {
            return;
        }
        String status = getStatus((String) msg.obj);
        if ("9000".equals(status)) {
            callback.onStart();
        } else if ("8000".equals(status)) {
            callback.onResult(new ApiResponse(8000, "支付结果确认中"));
        } else if ("6001".equals(status)) {
            callback.onResult(new ApiResponse(6001, "支付已取消"));
        } else if ("6002".equals(status)) {
            callback.onResult(new ApiResponse(6002, "网络连接出错"));
        } else {
            callback.onResult(new ApiResponse(4000, "支付失败"));
        }
    }
}
