package com.a51.fo.account;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiResponseTest {
    @Test
    public void toStringShowsEnvelopeOrRawObject() throws Exception {
        ApiResponse response = new ApiResponse(3, "bad");
        assertEquals("{ errno: 3, error:bad, data:null }", response.toString());
        response.jsonObjectData = new JSONObject("{\"a\":1}");
        assertEquals("{\"a\":1}", response.toString());
    }
}
