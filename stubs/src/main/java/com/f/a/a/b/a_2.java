// Stand-in for the WeChat-pay order-query request under its shrunk name a_2 (payment can't be queried here):
// answers "NOTPAY" unless a test called testSetPayState(...) (e.g. "SUCCESS") for the next query.
package com.f.a.a.b;

import android.app.Activity;

public class a_2 {
    private static String nextState;

    public static void testSetPayState(String state) { nextState = state; }

    /**
     * Calls back at once, whereas the real request queries the payment service.
     */
    public void a(Activity activity, String prepayId, c_2 listener) {
        String state = nextState == null ? "NOTPAY" : nextState;
        nextState = null;
        listener.a(state);
    }
}
