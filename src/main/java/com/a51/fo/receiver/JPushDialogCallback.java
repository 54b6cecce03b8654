/*
 * A dialog callback whose confirm handler only writes a debug log line; the params map is not
 * read.
 */
package com.a51.fo.receiver;

import com.a51.fo.callback.LoginCallback;
import com.logging.core.Logger;

import java.util.Map;

/**
 * JPUSH 通知对话框: 确认即关闭
 */
final class JPushDialogCallback extends LoginCallback {

    @Override
    public final void onComplete(Map params) {
        Logger.d("jpush dialog confirmed");
    }
}
