// Stand-in for the old WeChat SDK's IWXAPI (a = isWXAppInstalled).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public interface IWXAPI {
    boolean a();

    boolean sendReq(SendAuth.Req req);
}
