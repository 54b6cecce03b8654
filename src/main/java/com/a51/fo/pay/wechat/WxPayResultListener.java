/*
 * Maps a payState string onto the checker's callback: SUCCESS calls onStart, NOTPAY reports code
 * 2, CLOSED code 3, and PAYERROR or any other value code 4.
 */
package com.a51.fo.pay.wechat;

import com.a51.fo.account.ApiResponse;
import com.logging.core.Logger;
import com.f.a.a.b.c_2;

final class WxPayResultListener implements c_2 {

    /**
     * The callback is read from this checker when the state arrives, not when the listener is
     * built.
     */
    final PaymentResultChecker manager;

    WxPayResultListener(PaymentResultChecker manager) {
        this.manager = manager;
    }

    @Override
    public void a(String payState) {
        Logger.debug("payState:" + payState);

        // Comparisons ignore case, and a null payState matches nothing, so it falls to the final
        // code-4 branch.
        if ("SUCCESS".equalsIgnoreCase(payState)) {
            manager.callback.onStart();
        } else if ("NOTPAY".equalsIgnoreCase(payState)) {
            manager.callback.onResult(new ApiResponse(2, ""));
        } else if ("CLOSED".equalsIgnoreCase(payState)) {
            manager.callback.onResult(new ApiResponse(3, ""));
        } else if ("PAYERROR".equalsIgnoreCase(payState)) {
            manager.callback.onResult(new ApiResponse(4, ""));
        } else {
            manager.callback.onResult(new ApiResponse(4, ""));
        }
    }
}
