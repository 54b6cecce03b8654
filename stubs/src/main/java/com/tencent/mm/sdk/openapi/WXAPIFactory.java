// Stand-in for the old WeChat SDK's WXAPIFactory (WeChat can't run here): the WeChat app is not installed,
// unless a test called testSetInstalled(true); then requests are accepted and kept in lastRequest,
// and the reply that a test put in testReply is handed to the callback activity's handler.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static boolean installed;
    public static BaseReq lastRequest;
    public static BaseResp testReply;

    public static void testSetInstalled(boolean value) { installed = value; }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override public boolean a() { return installed; }

            @Override public boolean sendReq(BaseReq req) {
                if (!installed) return false;
                lastRequest = req;
                return true;
            }

            @Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = testReply;
                testReply = null;
                if (!installed || resp == null) return false;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
