/*
 * For com.a51.fo.upremind, passes the serialized remindList to ReminderManager.updateReminders.
 * Any other action is treated as an alarm: unless disabled in preferences, it vibrates for ten
 * seconds and holds the ring volume at level 5 for the same ten seconds before restoring the
 * earlier level.
 */
package com.a51.fo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;

import com.a51.fo.f.reminder.ReminderManager;
import com.logging.core.Logger;

import java.util.ArrayList;

/**
 *	到期提醒
 * */
public class FORemindReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("FORemindReceiver,coming");
        Logger.debug("FORemindReceiver,getAction" + intent.getAction());

        if ("com.a51.fo.upremind".equals(intent.getAction())) {
            ReminderManager.updateReminders(context, (ArrayList) intent.getSerializableExtra("remindList"));
        } else {
            //通知
            SharedPreferences settings = context.getSharedPreferences("FOMessageNotification", Context.MODE_PRIVATE);

            // The default 0 when unset allows the alert; any non-zero value suppresses it.
            int allowGameNotify = settings.getInt("fo_gameRemind_notification", 0);//默认通知

            if (allowGameNotify != 0) {
                return;
            }

            Log.i("clock", "");

            String dataStr = intent.getStringExtra("title");

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // 10000 ms, the same span as the delay below that restores the volume.
            vibrator.vibrate(10000);

            final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Saved before the change so the delayed runnable can put the user's level back.
            final int ringVolume = am.getStreamVolume(AudioManager.STREAM_RING);
            // 5 is an absolute index on STREAM_RING, and flags 0 shows no volume UI.
            am.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
            // new Handler() binds to the main looper because onReceive runs on the main thread, so
            // the restore runs there after the receiver has already returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    am.setStreamVolume(AudioManager.STREAM_RING, ringVolume, 0);
                }
            }, 10000);
        }
    }
}
