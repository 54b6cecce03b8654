/*
 * Tests three password paths against the stub server, each starting from a reset stub with no
 * stored user. A forgotten password is reset through account entry, a captcha, an SMS code and a
 * new password, after which only the new password logs in. From the safety screen, changing the
 * password leads to the SMS reset screen for a user with a bound mobile. For a user without one it
 * leads to a direct change screen, where saving logs the user out. Screens are chained by building
 * each next activity from the intent its predecessor started.
 */
package com.a51.fo.activity.my;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.a51.fo.R;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOLoginActivity;
import com.a51.fo.activity.FOMySafeActivity;
import com.a51.fo.helper.CaptchaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Before
    public void start() {
        stub("reset");
        UserManager.clearUserInfo();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Takes the next intent started by from, asserts that it targets expected, then builds and
     * sets up that activity. A null intent throws when its component is read, so the test still
     * fails.
     */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Opens the safety screen and clicks change-password. The wait on isFinishing makes sure the
     * click's outcome has landed before the started intent is read.
     */
    private static Activity changePasswordFromSafeScreen(Class<? extends Activity> expected) {
        Activity safe = Robolectric.buildActivity(FOMySafeActivity.class).setup().get();
        safe.findViewById(R.id.my_bind_changepass).performClick();
        idleUntil(safe::isFinishing);
        return next(safe, expected);
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        Activity login = Robolectric.buildActivity(FOLoginActivity.class).setup().get();
        login.findViewById(R.id.fo_login_tv_forget_password).performClick();
        Activity getBack = next(login, FOGetBackPwdActivity.class);
        type(getBack, R.id.editAccount, "bob");
        // A wrong captcha answer is rejected with a toast, and the flow stays on this screen.
        type(getBack, R.id.editReyData, "x");
        getBack.findViewById(R.id.btnNext).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // The captcha helper exposes the current code, so the test enters the expected answer.
        type(getBack, R.id.editReyData, CaptchaUtils.getInstance().getCode());
        getBack.findViewById(R.id.btnNext).performClick();
        idleUntil(getBack::isFinishing);
        Activity reset = next(getBack, FOFindPasswordActivity.class);
        // The reset screen shows the account's bound mobile with the middle digits starred.
        assertEquals("138*****003", ((EditText) reset.findViewById(R.id.editAccount)).getText().toString());
        reset.findViewById(R.id.btnSendKey).performClick();
        idleUntil(() -> "短信发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The same SMS code is used in the device-binding test.
        type(reset, R.id.editReyData, "123456");
        type(reset, R.id.editPwd, "newpass88");
        reset.findViewById(R.id.btnSetPwd).performClick();
        idleUntil(reset::isFinishing);
        // errno 1002 for the old password and 0 for the new one show that the change reached the
        // server.
        assertEquals(1002, login("bob", "bob12345").errno);
        assertEquals(0, login("bob", "newpass88").errno);
    }

    @Test
    public void changePasswordWithBoundMobileGoesToTheSmsReset() {
        login("tester", "test1234");
        Activity reset = changePasswordFromSafeScreen(FOFindPasswordActivity.class);
        // tester has a bound mobile, so the change goes to the SMS reset screen, prefilled with
        // the masked number.
        assertEquals("138*****001", ((EditText) reset.findViewById(R.id.editAccount)).getText().toString());
    }

    @Test
    public void changePasswordWithoutMobileSetsItAndLogsOut() {
        login("alice", "alice123");
        Activity change = changePasswordFromSafeScreen(FOPasswordActivity.class);
        // The first field takes the current password; the other two take the new one twice.
        type(change, R.id.init_account_input, "alice123");
        type(change, R.id.init_password_input, "alice999");
        type(change, R.id.init_password_sure_input, "alice999");
        change.findViewById(R.id.button_save).performClick();
        idleUntil(change::isFinishing);
        // Saving ends the session, and the new password then logs in with errno 0.
        assertFalse(UserManager.isLoggedIn());
        assertEquals(0, login("alice", "alice999").errno);
    }
}
