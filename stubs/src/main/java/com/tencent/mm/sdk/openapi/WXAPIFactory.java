// Stand-in for the old WeChat SDK's WXAPIFactory (WeChat can't run here): the WeChat app is not installed,
// unless a test called testSetInstalled(true); then requests are accepted and kept in lastRequest.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    private static boolean installed;
    public static SendAuth.Req lastRequest;

    public static void testSetInstalled(boolean value) { installed = value; }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override public boolean a() { return installed; }

            @Override public boolean sendReq(SendAuth.Req req) {
                if (!installed) return false;
                lastRequest = req;
                return true;
            }
        };
    }
}
