/*
 * Feeds MobileBindJsonHandler a success body directly and checks what its callback receives: state
 * 99 becomes errno 0, and desc becomes error.
 */
package com.a51.fo.f.treasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

import cz.msebera.android.httpclient.Header;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobileBindJsonHandlerTest {
    @Test
    public void successBodyReachesCallback() throws Exception {
        final ApiResponse[] got = new ApiResponse[1];
        MobileBindJsonHandler handler = new MobileBindJsonHandler(new ResponseCallback() {
            public void onResult(ApiResponse result) { got[0] = result; }
        });
        handler.onSuccess(200, new Header[0], "{\"state\":99,\"desc\":\"bound\"}".getBytes("UTF-8"));
        // The callback arrives asynchronously. The loop sleeps in 20 ms steps and idles the main
        // looper up to 250 times, about 5 s, and stops early once a result is set.
        for (int i = 0; i < 250 && got[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(got[0]);
        assertEquals(0, got[0].errno);
        assertEquals("bound", got[0].error);
    }
}
