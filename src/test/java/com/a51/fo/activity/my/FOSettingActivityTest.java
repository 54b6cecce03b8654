/*
 * Walks from the main screen's My tab into settings and checks cache clearing, notification
 * switches and logout in one test. A 4096-byte file in the app cache keeps the shown cache size
 * above zero, and clearing must reset it to 0.0B, delete the file and show a toast. The message
 * screen's switches write to the FOMessageNotification preferences, and a fresh screen reads them
 * back. Logout must hide the button and drop the login state, the stored token, the persisted
 * cookies and the stored user.
 */
package com.a51.fo.activity.my;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOMainActivity;
import com.a51.fo.f.chat.ChatConfig;
import com.a51.fo.helper.PhotoCacheUtil;
import com.loopj.android.http.PersistentCookieStore;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FOSettingActivityTest {

    @Test
    public void clearCacheKeepSwitchesAndLogOut() throws Exception {
        stub("reset");
        login("tester", "test1234");
        Application app = RuntimeEnvironment.getApplication();
        File junk = new File(app.getCacheDir(), "junk.bin");
        // 4096 bytes ensure the cache size label cannot read 0.0B before clearing.
        Files.write(junk.toPath(), new byte[4096]);
        FOMainActivity main = Robolectric.buildActivity(FOMainActivity.class).setup().get();
        // Waits for ChatConfig.configUrl to be set before using the tabs.
        idleUntil(() -> ChatConfig.configUrl != null);
        main.findViewById(R.id.fo_tab_bar_my).performClick();
        // The My tab's views appear asynchronously, so about_layout is looked up only once it
        // exists.
        idleUntil(() -> main.findViewById(R.id.about_layout) != null);
        main.findViewById(R.id.about_layout).performClick();
        // Clicking about_layout starts the settings screen, which is built from the intent the
        // main activity recorded.
        FOSettingActivity s = Robolectric.buildActivity(FOSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView size = (TextView) s.findViewById(R.id.setting_cache_size);
        assertNotEquals("0.0B", size.getText().toString());
        s.findViewById(R.id.setting_clear_cache).performClick();
        assertEquals("清理完毕", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0B", size.getText().toString());
        assertFalse(junk.exists());

        s.findViewById(R.id.setting_message).performClick();
        FOMessageActivity m = Robolectric.buildActivity(FOMessageActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        assertFalse(((Switch) m.findViewById(R.id.fo_login_switch)).isChecked());
        m.findViewById(R.id.fo_login_switch).performClick();
        m.findViewById(R.id.fo_game_remind_switch).performClick();
        SharedPreferences prefs = app.getSharedPreferences("FOMessageNotification", 0);
        // After one click on each switch, the login key holds 0 and the game-remind key holds 3.
        // The read defaults, 1 and 0, differ from these values, so a missing key fails the check.
        assertEquals(0, prefs.getInt("fo_login_notification", 1));
        assertEquals(3, prefs.getInt("fo_gameRemind_notification", 0));
        // A fresh message screen shows what was restored from preferences. Stored 0 shows the
        // login switch checked and stored 3 shows game remind unchecked, so the mapping is not
        // simply nonzero-means-checked.
        FOMessageActivity again = Robolectric.buildActivity(FOMessageActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.fo_login_switch)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.fo_game_remind_switch)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.fo_problem_switch)).isChecked());

        assertNotNull(UserManager.getInstance().queryUser());
        // The logout result arrives asynchronously, so the toast is awaited before the state
        // checks.
        s.logoutButton.performClick();
        idleUntil(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, s.logoutButton.getVisibility());
        assertFalse(UserManager.isLoggedIn());
        // The stored FOToken value must be gone after logout.
        assertNull(PhotoCacheUtil.getString(null, "FOToken", "FOToken", null));
        assertTrue(new PersistentCookieStore(app).getCookies().isEmpty());
        assertNull(UserManager.getInstance().queryUser());
    }
}
