/*
 * Fetches a user's reminders over HTTP, parses them into ReminderItem objects and schedules them
 * as daily RTC_WAKEUP alarms that broadcast to FORemindReceiver. fetchReminders sends the request
 * with a ReminderCallback, which calls parseReminders and then the caller's ListCallback.
 * updateReminders is called separately with that list. Each of the three slots uses its index as
 * the PendingIntent request code, so a later update cancels and replaces the alarm held in the
 * same slot.
 */
package com.a51.fo.f.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.a51.fo.callback.ListCallback;
import com.a51.fo.model.remind.ReminderItem;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.receiver.FORemindReceiver;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReminderManager {
    /**
     * Always walks exactly three slots, 0 to 2. A list shorter than three gets a placeholder item
     * for each missing slot, and entries past index 2 are ignored.
     */
    public static void updateReminders(Context context, ArrayList list) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        for (int i = 0; i < 3; i++) {
            ReminderItem reminderItem;
            try {
                reminderItem = (ReminderItem) list.get(i);
            } catch (Exception e) {
                // list.get throws for a missing index, or for a null list, so the slot falls back
                // to a placeholder item and still goes through the cancel step.
                reminderItem = new ReminderItem("", true);
            }
            String title = reminderItem.title;
            int enabled = reminderItem.id;
            int hour = reminderItem.hour;
            int minute = reminderItem.minute;
            Intent myIntent = new Intent(context, FORemindReceiver.class);
            myIntent.putExtra("title", title);
            AlarmManager alarmManager2 = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
            // cases fall through
            switch (i) {
                case 0:
                    alarmManager2.cancel(PendingIntent.getBroadcast(context, i, myIntent, 0));//可以取消设置定时启动的alarm
                case 1:
                    alarmManager2.cancel(PendingIntent.getBroadcast(context, i, myIntent, 0));
                case 2:
                    alarmManager2.cancel(PendingIntent.getBroadcast(context, i, myIntent, 0));
                    break;
                default:
                    break;
            }
            // A slot is scheduled only when the item's id is non-zero; otherwise it stays
            // cancelled.
            if (enabled != 0) {
                Boolean repeating = true;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                long systemTime = System.currentTimeMillis();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // The zone is switched after the current time is loaded, so the hour and minute
                // set next are read as GMT+8 wall-clock time, whatever zone the device uses.
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                //判断当前时间的分钟还是否大于预设时间
                if (systemTime > calendar.getTimeInMillis())
                    //设置触发日期为明天
                    calendar.add(Calendar.DATE, 1);

                Intent alarmIntent = new Intent(context, FORemindReceiver.class);
                alarmIntent.putExtra("title", title);

                // cases fall through
                switch (i) {
                    case 0:
                        setAlarm(context, repeating, PendingIntent.getBroadcast(context, i, alarmIntent, 0), calendar);
                    case 1:
                        setAlarm(context, repeating, PendingIntent.getBroadcast(context, i, alarmIntent, 0), calendar);
                    case 2:
                        setAlarm(context, repeating, PendingIntent.getBroadcast(context, i, alarmIntent, 0), calendar);
                        break;
                }
            }
        }

    }


    /**
     * The uid replaces the %uid placeholder in the path. The response goes to ReminderCallback,
     * which calls back only on success.
     */
    public static void fetchReminders(String uid, final ListCallback callback) {
        String url = "https://play.example/box/alarm/list/%uid";
        url = url.replace("%uid", uid);
        Logger.debug("FORemindurl:" + url, new Object[0]);
        HttpClient.get(url, new HashMap(), new ReminderCallback(callback));
    }

    /**
     * Reads id, backup as the title, time as "HH:mm" split into hour and minute, and repeat, where
     * "1" means enabled. Example: time "07:45" with repeat "1" gives hour 7, minute 45 and enabled
     * true. Any exception, such as a missing time or a non-numeric id, stops the loop and returns
     * the items parsed before it. Null or empty input yields an empty list.
     */
    static ArrayList parseReminders(JSONArray jsonList) {
        ArrayList list = new ArrayList();
        if (jsonList != null && jsonList.length() > 0) {
            try {
                for (int i = 0; i < jsonList.length(); i++) {
                    ReminderItem reminderItem = new ReminderItem();
                    JSONObject obj = ((JSONObject) jsonList.get(i));
                    Logger.debug("FORemind,remindFormat," + obj.toString(), new Object[0]);
                    String time = JsonHelper.getString(obj, "time", null);
                    String[] split = time.split(":");
                    reminderItem.id = Integer.valueOf(JsonHelper.getString(obj, "id", null));
                    reminderItem.title = JsonHelper.getString(obj, "backup", null);
                    reminderItem.hour = Integer.valueOf(split[0]);
                    reminderItem.minute = Integer.valueOf(split[1]);
                    reminderItem.enabled = JsonHelper.getString(obj, "repeat", null).equals("1");
                    list.add(reminderItem);
                }
            } catch (Exception e) {
                Logger.debug(e.getMessage(), new Object[0]);
            }
        }
        return list;
    }

    /**
     * With repeating set, the alarm first fires at the calendar time and then every
     * AlarmManager.INTERVAL_DAY; otherwise it fires once.
     */
    private static void setAlarm(Context context, Boolean repeating, PendingIntent pendingIntent, Calendar calendar) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        if (repeating) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }
}
