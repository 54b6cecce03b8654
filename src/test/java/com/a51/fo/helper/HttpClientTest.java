/*
 * Feeds response bodies straight into the success path of HttpClient.CallbackHandler, with no
 * request made, and checks the ApiResponse handed to the callback. It covers a JSON envelope whose
 * data is an object or an array, and a body that is not JSON at all.
 */
package com.a51.fo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

import cz.msebera.android.httpclient.Header;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private ApiResponse result;

    private ApiResponse deliver(String body) throws Exception {
        // Reset first so that a callback which never runs leaves null. The value is read right
        // after onSuccess, so the test counts on the callback running within that call.
        result = null;
        new HttpClient.CallbackHandler(new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                result = response;
            }
        }).onSuccess(200, new Header[0], body.getBytes("UTF-8"));
        return result;
    }

    @Test
    public void successEnvelopeCarriesDataObjectOrArray() throws Exception {
        ApiResponse r = deliver("{\"errno\":0,\"message\":\"ok\",\"data\":{\"uid\":\"7\"}}");
        assertEquals(0, r.errno);
        assertEquals("ok", r.error);
        assertEquals("7", r.jsonData.optString("uid"));
        assertNull(r.jsonArray);
        // An array under data fills jsonArray and leaves jsonData null, and a numeric message
        // still arrives as text in error.
        r = deliver("{\"errno\":0,\"message\":\"1700000000\",\"data\":[1,2]}");
        assertEquals("1700000000", r.error);
        assertEquals(2, r.jsonArray.length());
        assertNull(r.jsonData);
    }

    @Test
    public void bodyThatIsNotJsonIsAFormatError() throws Exception {
        ApiResponse r = deliver("<html>502 Bad Gateway</html>");
        assertEquals(11001, r.errno);
        assertEquals("<html>502 Bad Gateway</html>", r.tag);
    }
}
