// Stand-in for the old WeChat SDK's IWXAPIEventHandler: receives WeChat's reply.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
