/*
 * Handles JPushInterface broadcasts by comparing the action with its constants. For
 * JPushInterface.f, handleNotification shows the bundle's title and message in a dialog on the
 * current activity. For JPushInterface.g, it reads myKey from the extras JSON and then launches
 * FOMainActivity with the same bundle. Other actions only log.
 */
package com.a51.fo.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.a51.fo.activity.FOMainActivity;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

import org.json.JSONObject;

/**
 *	JPUSH 消息接收处理类
 * */
public class FOJPUSHReceiver extends BroadcastReceiver {
    /**
     * Fetched lazily on the first broadcast and kept for the life of this receiver instance.
     */
    private NotificationManager notificationManager;

    public static void handleNotification(Bundle bundle) {
        if (bundle !=null) {
            String title = bundle.getString(JPushInterface.o);
            // A bundle without a title shows nothing.
            if (title == null) {
                Logger.d("title is null");
                return;
            } else {
                Logger.d(" title : " +  title);
            }

            String message = bundle.getString(JPushInterface.s);

            Logger.d("message : " + message);

            String extras = bundle.getString(JPushInterface.w);

            Logger.d("extras : " + extras);
            // type stays 0 when the extras are null, are not JSON, or lack an int type field,
            // because every failure lands in the catch.
            int type = 0;

            try {
                JSONObject jsonObject = new JSONObject(extras);

                type = jsonObject.getInt("type");


            } catch (Exception e) {
                Logger.debug("ext error");
            }

            String url = "";
            if (type == 1 || type == 2) {
                url = "";
            }

            // With no activity recorded in FOBaseActivity.currentActivity, the notification is
            // only logged.
            if (FOBaseActivity.currentActivity != null) {
                ToastUtil.showDialog(FOBaseActivity.currentActivity, title, message, url, "", new JPushDialogCallback());
            } else {
                Logger.d("currentContext null");
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == notificationManager) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        Logger.d("onReceive - " + intent.getAction());

        if (JPushInterface.b.equals(intent.getAction())) {
            Logger.d("JPush用户注册成功");

        } else if (JPushInterface.e.equals(intent.getAction())) {
            Logger.d("接受到推送下来的自定义消息");

        } else if (JPushInterface.f.equals(intent.getAction())) {
            Logger.d("接受到推送下来的通知");

            handleNotification(bundle);

        } else if (JPushInterface.g.equals(intent.getAction())) {
            Logger.d("用户点击打开了通知");

            String myKey = "";

            // The bundle must be non-null for this action; its extras string is parsed for the
            // optional myKey field.
            String string = bundle.getString(JPushInterface.w);

            try {
                JSONObject extrasJson = new JSONObject(string);
                myKey = extrasJson.optString("myKey");
            } catch (Exception e) {
                // On a parse failure myKey keeps its default, and the activity below still starts.
                Logger.e("Unexpected: extras is not a valid json", e);
            }

            if ("ddd".equals(myKey)) {

            }

            Logger.d(myKey);

        } else {
            Logger.d("Unhandled intent - " + intent.getAction());
        }

        // Checked after the branch above, so myKey is logged first; NEW_TASK is needed from a
        // receiver, and SINGLE_TOP reuses FOMainActivity if it is already on top.
        if (JPushInterface.g.equals(intent.getAction())) {
            Intent mainIntent = new Intent(context, FOMainActivity.class);
            mainIntent.putExtras(bundle);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(mainIntent);
        }
    }
}
