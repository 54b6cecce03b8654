/*
 * LoginRefreshCallback, ThirdPartyLoginCallback and UserInfoCallback extend it to chain login
 * steps.
 */
package com.a51.fo.callback;

import com.a51.fo.account.ApiResponse;

public abstract class ResponseCallback {
    /**
     * 回调接口
     *
     * @param result 业务返回对象
     */
    public abstract void onResult(ApiResponse result);
}
