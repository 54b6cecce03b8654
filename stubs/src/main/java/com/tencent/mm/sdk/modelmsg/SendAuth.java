// Stand-in for the old WeChat SDK's SendAuth (WeChat sign-in can't run here): only Req with scope and state.
package com.tencent.mm.sdk.modelmsg;

public final class SendAuth {
    public static class Req {
        public String scope;
        public String state;
    }
}
