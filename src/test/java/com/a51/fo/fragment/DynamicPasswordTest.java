/*
 * Robolectric tests of the dynamic password. The first test binds the device through the main
 * screen's prompt and SMS confirmation, checks the six-digit code on the tab against a local
 * recomputation, then turns device protection on. The second shows the code follows the
 * server-time deviation kept by ServerTimeSync. The third checks that a protect switch the server
 * refuses flips back off. serverUser reads user records from the stub state dump, and expectedCode
 * repeats the code rule.
 */
package com.a51.fo.fragment;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.ServerTimeSync;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOMainActivity;
import com.a51.fo.activity.FOMobileConfirmActivity;
import com.a51.fo.activity.discover.FODynamicPasswordActivity;
import com.a51.fo.helper.PhotoCacheUtil;
import com.a51.fo.helper.StringUtil;

import java.time.Duration;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DynamicPasswordTest {
    static JSONObject serverUser(String uid) throws Exception {
        JSONArray users = new JSONObject(stub("state")).getJSONObject("data").getJSONArray("users");
        // Linear scan of the users array; returns null when no uid matches.
        for (int i = 0; i < users.length(); i++) if (users.getJSONObject(i).getString("uid").equals(uid)) return users.getJSONObject(i);
        return null;
    }

    // the rule: md5(uid + idfa + start of the 30-s window + dynamicPwdToken), hex chars 5..10, mod 1e6, 6 digits
    static String expectedCode(long serverSeconds) {
        // Example: 1000000045 % 30 = 25, so the window starts at 1000000020, and every second from
        // there to 1000000049 gives the same code.
        long start = serverSeconds - serverSeconds % 30;
        String d = StringUtil.hash("10001" + RequestSigner.getIdfa() + start + "dpt10001").substring(5, 10);
        // Five hex chars are at most 0xFFFFF = 1048575, so the mod keeps the value below 1000000,
        // and %06d pads small values, for example 7 becomes 000007.
        return String.format("%06d", Integer.parseInt(d, 16) % 1000000);
    }

    @Test
    public void confirmingTheMobileBindsTheDeviceThenTheTabShowsTheCodeAndProtects() throws Exception {
        stub("reset");
        UserManager.clearUserInfo();
        login("tester", "test1234");
        ActivityController<FOMainActivity> main = Robolectric.buildActivity(FOMainActivity.class).setup();
        TextView code = main.get().findViewById(R.id.dynamic_pwd);
        assertEquals("点击绑定", code.getText().toString());
        code.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // The confirmation intent carries a requestData map whose action is bindDevice.
        assertEquals("bindDevice", ((HashMap) next.getSerializableExtra("requestData")).get("action"));

        FOMobileConfirmActivity confirm = Robolectric.buildActivity(FOMobileConfirmActivity.class, next).setup().get();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.code_input)).setText("123456");
        confirm.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> "验证成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After verification the stub stores this device's idfa as the user's device.
        assertEquals(RequestSigner.getIdfa(), serverUser("10001").getString("device"));

        idleUntil(() -> UserManager.getUserField("device").length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(confirm.isFinishing());
        ShadowChoreographer.setPaused(true); // the 30-s progress animator would otherwise keep the looper busy
        main.pause().resume();
        // Seven characters are six digits plus the single space in the display; the space is
        // removed before comparing.
        idleUntil(() -> code.getText().length() == 7);
        String shown = code.getText().toString().replace(" ", "");
        long now = System.currentTimeMillis() / 1000;
        // Accepting now or now - 1 allows for a second ticking over between display and check.
        assertTrue(shown.equals(expectedCode(now)) || shown.equals(expectedCode(now - 1)));

        ViewGroup protect = main.get().findViewById(R.id.protect_bar);
        protect.performClick();
        idleUntil(() -> "保护中".equals(((TextView) protect.getChildAt(1)).getText().toString()));
        assertEquals(1, serverUser("10001").getInt("deviceFlag"));
    }

    @Test
    public void codeFollowsTheServerClockWindowNotTheLocalOne() throws Exception {
        stub("reset");
        UserManager.clearUserInfo();
        login("tester", "test1234");
        // Storing a far-off deviation before syncing proves the sync overwrote it, because the
        // wait ends only once the deviation is within 2 s.
        PhotoCacheUtil.putString(null, "FOTimeDeviation", "FOTimeDeviation", "9999");
        new ServerTimeSync().syncServerTime(null);
        idleUntil(() -> Math.abs(ServerTimeSync.getTimeDeviation()) <= 2);
        // Forcing 45 s means the parameters must be computed on server time, which is local time
        // plus 45.
        PhotoCacheUtil.putString(null, "FOTimeDeviation", "FOTimeDeviation", "45");
        long serverNow = System.currentTimeMillis() / 1000 + 45;
        HashMap p = ServerTimeSync.getDynamicPwdParams();
        // secondsPassed is the offset inside the 30-s window, within 1 s. The password may match
        // serverNow + 1 because getDynamicPwdParams runs after serverNow is taken.
        assertEquals(serverNow % 30, ((Integer) p.get("secondsPassed")).longValue(), 1);
        assertTrue(p.get("password").equals(expectedCode(serverNow)) || p.get("password").equals(expectedCode(serverNow + 1)));
    }

    @Test
    public void aRefusedProtectSwitchIsTurnedBackOnce() throws Exception {
        stub("reset");
        UserManager.clearUserInfo();
        login("tester", "test1234");
        UserManager.setUserInfo(UserManager.getUserInfo().put("device", RequestSigner.getIdfa())); // bound here, but not on the server
        ShadowChoreographer.setPaused(true);
        FODynamicPasswordActivity a = Robolectric.buildActivity(FODynamicPasswordActivity.class).setup().get();
        Switch protect = a.findViewById(R.id.enable_switch);
        // Counted before the switch, so the tally below includes only toasts the switch caused.
        int shown = ShadowToast.shownToastCount();
        protect.setChecked(true);
        idleUntil(() -> ShadowToast.showedToast("请先绑定此设备"));
        // Waits 1.5 s of wall time so that a late second flip of the switch would still show up.
        long settled = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > settled);
        assertFalse(protect.isChecked());
        assertTrue(ShadowToast.shownToastCount() - shown <= 2); // the refusal, and the refreshed binding's own notice
    }
}
