package com.a51.fo.callback;

import java.util.Map;

public abstract class LoginCallback {

    /**
     * 第三方登录完成回调接口
     * @param token 用户登录以后得到的Token,用于向服务单校验
     */
    public abstract void onComplete(Map token);

    /**
     * 用户主动取消登录，回调接口
     */
    public void onCancel() {
        // Default empty method body.
    }


}
