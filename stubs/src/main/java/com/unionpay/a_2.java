// Stand-in for UnionPay's UPPayAssistEx.startPay under its shrunk name a_2.a (the UPPay plugin can't run here):
// says the payment plugin is not installed and returns -1 (unpaid), unless a test called testSetPayResult(...)
// (e.g. "success"); then the activity gets onActivityResult(10, RESULT_OK) with that "pay_result" extra.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.lang.reflect.Method;

public class a_2 {
    private static String nextResult;

    public static void testSetPayResult(String payResult) { nextResult = payResult; }

    public static int a(Activity activity, String tn, String mode) {
        String result = nextResult;
        nextResult = null;
        if (result == null) {
            Toast.makeText(activity, "未安装银联支付控件", Toast.LENGTH_SHORT).show();
            return -1;
        }
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, 10, Activity.RESULT_OK, new Intent().putExtra("pay_result", result));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }
}
