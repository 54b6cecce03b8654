/*
 * Runs reminders end to end. A user-present broadcast starts the message-pull service, which,
 * against the reset stub server, leaves two alarms that repeat daily. Firing one makes the device
 * vibrate and raises ring volume to 5 for a while, then puts the user's level back. After the
 * remind switch in FOMessageActivity is turned off, the same alarm does nothing.
 */
package com.a51.fo.receiver;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;

import com.a51.fo.R;
import com.a51.fo.activity.my.FOMessageActivity;
import com.a51.fo.helper.DatabaseHelperFactory;
import com.a51.fo.service.FOPullMessageService;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class FORemindReceiverTest {
    /**
     * Runs after each test so that rows the pull service wrote to this table do not carry into
     * later tests that open the same database.
     */
    @After
    public void forgetPulledMessages() {
        DatabaseHelperFactory.getHelper("db_message").getWritableDatabase().delete("tb_push_message", null, null);
    }

    @Test
    public void serverRemindersBecomeAlarmsThatRingUnlessSwitchedOff() throws Exception {
        stub("reset");
        login("tester", "test1234");
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        // Builds the service from the exact intent the receiver started and runs its start command
        // with flags 0 and start id 1, since Robolectric only records started services and does
        // not run them.
        Robolectric.buildService(FOPullMessageService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Waits for the two alarms to be scheduled before inspecting them.
        idleUntil(() -> shadowOf(alarms).getScheduledAlarms().size() == 2);
        ScheduledAlarm first = shadowOf(alarms).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        at.setTimeInMillis(first.getTriggerAtMs());
        // Minutes since midnight in GMT+8: 20:00 gives 1200 and 12:30 gives 750; the first alarm
        // may be either one.
        assertTrue(at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE) == 20 * 60
                || at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE) == 12 * 60 + 30);
        assertEquals(AlarmManager.INTERVAL_DAY, first.getIntervalMs());

        Vibrator vibrator = app.getSystemService(Vibrator.class);
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Starting from 2 lets the test see both the raise to 5 and the later restore.
        audio.setStreamVolume(AudioManager.STREAM_RING, 2, 0);
        first.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
        // Advances the fake clock ten seconds, long enough for the reminder to end and the volume
        // to be restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING)); // the user's own level once the reminder is over

        FOMessageActivity settings = Robolectric.buildActivity(FOMessageActivity.class).setup().get();
        settings.findViewById(R.id.fo_game_remind_switch).performClick();
        // Clearing the earlier vibration and picking a new level of 1 means the asserts below pass
        // only if the switched-off alarm neither vibrates nor touches the volume.
        vibrator.cancel();
        audio.setStreamVolume(AudioManager.STREAM_RING, 1, 0);
        first.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));
    }
}
