/*
 * Starts FOPullMessageService after boot, when the user is present, and on one further fixed
 * action. It relays com.a51.fo.newMessage to MessageNotifier as message 1. It holds no state; each
 * broadcast is handled on its own.
 */
package com.a51.fo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.a51.fo.message.MessageNotifier;
import com.a51.fo.service.FOPullMessageService;
import com.logging.core.Logger;

/**
 *	从 BroadcastReceiver 里启动Pull Service。
 * */
public class FOPushMessageReceiver extends BroadcastReceiver {

    private static void startPullService(Context context) {
        Intent service = new Intent(context, FOPullMessageService.class);
        service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(service);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("FOPushMessageReceiver onReceive " + intent.getAction());

        // Separate ifs rather than else-if, but one action string can match only one of them.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            startPullService(context);
        }

        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            startPullService(context);
        }

        // A null action simply fails this and the other comparisons, because equals is called on
        // the constant.
        if ("".equals(intent.getAction())) {
            startPullService(context);
        }

        if ("com.a51.fo.newMessage".equals(intent.getAction())) {
            //通知界面更新
            MessageNotifier.getInstance().sendEmptyMessage(1);
        }
    }

}
