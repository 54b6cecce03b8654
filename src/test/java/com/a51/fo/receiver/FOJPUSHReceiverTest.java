/*
 * Checks both paths of the push receiver in one Robolectric test. A received-notification
 * broadcast shows an alert dialog built from its title and alert extras. An opened-notification
 * broadcast starts FOMainActivity and passes the extra string through unchanged, whether or not it
 * is JSON.
 */
package com.a51.fo.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.a51.fo.activity.FOMainActivity;
import com.a51.fo.activity.my.FOMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FOJPUSHReceiverTest {
    @Test
    public void receivedNotificationShowsDialogAndOpenedOneStartsMain() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so the broadcast arrives
        // while an activity is in the foreground.
        Robolectric.buildActivity(FOMessageActivity.class).setup();
        Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "活动通知")
                .putExtra("cn.jpush.android.ALERT", "今晚8点开战").putExtra("cn.jpush.android.EXTRA", "{\"type\":1}");
        app.sendBroadcast(received);
        // Broadcasts are delivered through the main looper, so it is idled before any shadow state
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This is the most recently shown dialog; if the receiver showed none, the shadowOf calls
        // below fail the test.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("活动通知", shadowOf(dialog).getTitle().toString());
        assertEquals("今晚8点开战", shadowOf(dialog).getMessage().toString());

        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{\"myKey\":\"news\"}");
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(FOMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("{\"myKey\":\"news\"}", main.getStringExtra("cn.jpush.android.EXTRA"));

        // This extra is plain text, not JSON, and the launch must still happen. The intent checked
        // above was already taken from the queue, so this call sees only the new one.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "news"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FOMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
