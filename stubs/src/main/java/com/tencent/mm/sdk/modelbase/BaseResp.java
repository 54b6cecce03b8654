// Stand-in for the old WeChat SDK's BaseResp (WeChat can't run here): the reply's error code and openid.
package com.tencent.mm.sdk.modelbase;

/**
 * Unlike the SDK's abstract BaseResp, this one can be built directly and has no errStr field.
 */
public class BaseResp {
    public int errCode;
    public String openId;
}
