/*
 * Sends one activity report right away, then schedules a StartupTask for one minute later.
 * reportActive collects device details, identifiers, the uid and a notification count, signs them
 * through RequestSigner, and sends the request without a callback.
 */
package com.a51.fo.account;

import android.os.Build;
import android.os.Handler;

import com.a51.fo.FOApplication;
import com.a51.fo.activity.my.FOMessageActivity;
import com.a51.fo.helper.HttpClient;

import java.util.HashMap;

public final class ActiveReporter {

    /**
     * 立即上报，并在一分钟后执行后续任务
     */
    public static void startReporting() {
        reportActive();
        // new Handler() binds to the calling thread's Looper, so startReporting must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new StartupTask(), 60 * 1000);
    }

    /**
     * 活跃上报
     */
    public static void reportActive() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("idfa", RequestSigner.getIdfa());
        map.put("deviceFacturer", Build.MANUFACTURER);
        map.put("deviceVersion", Build.MODEL);
        map.put("deviceSystemVersion", Build.VERSION.RELEASE);
        map.put("deviceID", FOApplication.getDeviceID());
        map.put("androidID", FOApplication.getAndroidId());
        map.put("uid", UserManager.getUserValue("uid"));
        map.put("forbiddenType", "" + FOMessageActivity.getNotificationTotal(FOApplication.appContext));

        HttpClient.request("https://passport.example/app/active/", RequestSigner.appendSignature(map), null);
    }
}
