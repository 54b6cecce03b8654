// Stand-in for Alipay SDK's PayTask under its shrunk name k (payment can't run here): a(orderInfo) answers
// unpaid (resultStatus 6001, cancelled) unless a test called testSetResultStatus("9000") for the next payment.
package com.alipay.sdk.app;

import android.app.Activity;

public class k {
    private static String nextStatus;

    public k(Activity activity) {}

    public static void testSetResultStatus(String status) { nextStatus = status; }

    public String a(String orderInfo) {
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        return "resultStatus={" + status + "};memo={" + ("9000".equals(status) ? "" : "操作已经取消。") + "};result={}";
    }
}
