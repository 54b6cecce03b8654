/*
 * Unlike ResponseCallback, it adds onStart, and subclasses must implement both abstract hooks.
 */
package com.a51.fo.callback;

import com.a51.fo.account.ApiResponse;

public abstract class ResultCallback {
    /**
     * 开始执行前回调
     */
    public abstract void onStart();

    /**
     * 执行结果回调接口
     *
     * @param apiResponse 业务返回对象
     */
    public abstract void onResult(ApiResponse apiResponse);
}
