/*
 * Receives the outcome of a WeChat login as a broadcast on behalf of the login activity, and shows
 * it as a toast.
 */
package com.a51.fo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.a51.fo.FOApplication;
import com.a51.fo.f.chat.ChatConfig;
import com.base.log.Logger;

final class WechatLoginReceiver extends BroadcastReceiver {

    WechatLoginReceiver(
                        final FOLoginActivity la) {
        this.activity = la;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Logger.debug("WechatLoginRe·ceiver", new Object[0]);
        final String msgText = intent.getStringExtra("error");
        // A missing errno defaults to 1, so it counts as a failure and the toast shows the error
        // extra as sent.
        Integer errno = intent.getIntExtra("errno", 1);
        String msg = msgText;
        // On success the message is replaced, the application and the chat module are told of the
        // login, and the login activity finishes; the toast is shown in either case.
        if (errno == 0) {
            msg = "登录成功";
            FOApplication.onLogin();
            ChatConfig.login();
            this.activity.finish();
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        Logger.debug(msg, new Object[0]);
    }

    final FOLoginActivity activity;
}
