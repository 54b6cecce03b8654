/*
 * Posts Alipay result strings to AlipayHandler as message 1 and records which callback method
 * runs. Statuses 8000 and 4000, and a string with no top-level resultStatus, must reach onResult
 * with errno 8000, 4000 and 4000.
 */
package com.a51.fo.pay.alipay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipayHandlerTest {
    static final class Result extends ResultCallback {
        boolean paid;
        ApiResponse failure;
        @Override public void onStart() { paid = true; }
        @Override public void onResult(ApiResponse response) { failure = response; }
    }

    private static Result deliver(String alipayResult) {
        Result result = new Result();
        // AlipayHandler reports through the static AlipayPlugin.callback, so that field is
        // replaced before each message.
        AlipayPlugin.callback = result;
        new AlipayHandler().obtainMessage(1, alipayResult).sendToTarget();
        // The message waits on the main looper until idle runs it.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void otherAndMissingStatusesAreFailures() {
        assertEquals(8000, deliver("resultStatus={8000};memo={};result={}").failure.errno);
        assertEquals(4000, deliver("resultStatus={4000};memo={系统繁忙};result={}").failure.errno);
        // Here 9000 sits only inside the braces of result, so the test expects it not to count and
        // 4000 to be reported.
        assertEquals(4000, deliver("memo={};result={resultStatus=9000}").failure.errno);
    }
}
