/*
 * On each start, fetches the messages newer than the stored message_id and saves them in
 * MessageDao. When at least one is saved, it sends what=1 to MessageNotifier so screens can
 * refresh. For a logged-in user it also fetches reminders and broadcasts them as
 * com.a51.fo.upremind. START_NOT_STICKY means the system does not restart it after it is killed.
 */
package com.a51.fo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.UserManager;
import com.a51.fo.callback.ListCallback;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.message.MessageDao;
import com.a51.fo.message.MessageNotifier;
import com.a51.fo.f.reminder.ReminderManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拉取新的推送消息存入 MessageDao, 有新消息时通知界面
 */
public class FOPullMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        HashMap params = new HashMap();
        params.put("message_id", String.valueOf(MessageDao.getInstance().getLastMessageId(this, "message_id")));
        HttpClient.get("https://game.example/app/message/pull/", RequestSigner.appendSignature(params), new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                if (response.errno == 0 && MessageDao.getInstance()
                        .saveMessages(FOPullMessageService.this, JsonHelper.getJSONArray(response.jsonData, "list")) > 0) {
                    MessageNotifier.getInstance().sendEmptyMessage(1);
                }
                // stopSelf(startId) stops the service only if no later start has arrived, so
                // overlapping starts each get their answer. The reminder fetch is not waited for.
                stopSelf(startId);
            }
        });
        if (UserManager.isLoggedIn()) {
            ReminderManager.fetchReminders(UserManager.getUserField("uid"), new ListCallback() {
                @Override
                public void onLoaded(List list) {
                    sendBroadcast(new Intent("com.a51.fo.upremind").putExtra("remindList", new ArrayList(list)));
                }
            });
        }
        return START_NOT_STICKY;
    }
}
