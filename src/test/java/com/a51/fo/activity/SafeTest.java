/*
 * Robolectric tests of the account-security screen. Each test starts from a reset stub server and
 * a fresh login, opens FOMySafeActivity, and drives its list rows. Changing the mobile number goes
 * unbind-then-bind through two SMS-code screens. The QQ row is unbound through a confirm dialog
 * and bound again through a preset QQ login. The login-log screen lists the server's records.
 * Assertions check both the UI and the stub server's state dump.
 */
package com.a51.fo.activity;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.UserManager;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SafeTest {
    private Activity safe;
    private ListView list;

    @Before
    public void start() {
        stub("reset");
        // Clearing stored user info before logging in keeps a previous test's profile from leaking
        // in through the static UserManager.
        UserManager.clearUserInfo();
        login("tester", "test1234");
        safe = Robolectric.buildActivity(FOMySafeActivity.class).setup().get();
        list = safe.findViewById(android.R.id.list);
    }

    private String row(int position) {
        // Builds a fresh row view from the adapter and reads its detailTitle, so the value
        // reflects current adapter data rather than what the ListView last drew.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.detailTitle)).getText().toString();
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity pops the intent so it can't be matched twice. The class check
        // comes before starting the activity, and the same intent is passed on so its extras
        // arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void codeAndSubmit(Activity a, String toast) {
        // Waits for the SMS-sent toast before typing, so the submit follows a code request.
        // String.valueOf turns a null latest toast into "null" instead of throwing.
        a.findViewById(R.id.button_get_code).performClick();
        idleUntil(() -> "短信发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) a.findViewById(R.id.code_input)).setText("123456");
        a.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void changingTheMobileUnbindsTheOldOneThenBindsTheNew() {
        // Masked form of the logged-in user's mobile as the stub serves it.
        assertEquals("138*****001", row(0));
        list.performItemClick(null, 0, 0);
        Activity unbind = next(safe, FOMobileUnBindActivity.class);
        codeAndSubmit(unbind, "验证成功");
        // The bind screen starts only after the unbind request completes, so next() must wait
        // until an intent is queued.
        idleUntil(() -> shadowOf(unbind).peekNextStartedActivity() != null);
        Activity bind = next(unbind, FOMobileBindActivity.class);
        ((EditText) bind.findViewById(R.id.phone_input)).setText("13900000077");
        codeAndSubmit(bind, "绑定成功");
        // Both the local user info and the stub's recorded state must hold the new number.
        idleUntil(() -> "13900000077".equals(UserManager.getUserField("mobile")));
        assertTrue(stub("state").contains("\"mobile\":\"13900000077\""));
    }

    @Test
    public void qqBindingIsListedAndCanBeUnbound() {
        assertEquals("已绑定", row(1));
        list.performItemClick(null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog click before polling for the toast.
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> "解绑成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("未绑定", row(1));
        assertFalse(stub("state").contains("QQ10001"));

        // Installing the QQ package and presetting the login result with Tencent.testCompleteLogin
        // lets binding go through with the same id QQ10001 that the unbind removed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(safe.getPackageManager()).installPackage(qq);
        Tencent.testCompleteLogin("QQ10001", "qqtoken");
        list.performItemClick(null, 1, 1);
        idleUntil(() -> "绑定成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The dialog shown during binding must be closed once binding finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已绑定", row(1));
    }

    @Test
    public void loginHistoryListsWhatTheServerRecorded() {
        Activity log = Robolectric.buildActivity(FOMyLoginLogActivity.class).setup().get();
        ListView logs = log.findViewById(android.R.id.list);
        idleUntil(() -> logs.getAdapter() != null);
        assertEquals(2, logs.getAdapter().getCount());
        TextView area = logs.getAdapter().getView(1, null, logs).findViewById(R.id.log_area);
        assertEquals("北京", area.getText().toString());
        TextView time = logs.getAdapter().getView(0, null, logs).findViewById(R.id.log_time);
        // The first entry is expected to be dated today; its time text must begin with the ISO
        // local date.
        assertTrue(time.getText().toString().startsWith(java.time.LocalDate.now().toString()));
    }
}
