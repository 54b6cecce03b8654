/*
 * Tests two ways to get an account from the login screen: login with an SMS code, and registration
 * by mobile number. Each test clicks a button on the login activity and builds the next screen
 * from the intent it started. It then sends a code, enters it and submits, and checks the toast,
 * the result code and the stored user fields. Before each test the stub is reset and the user info
 * cleared, and after each test TestSupport.settle runs.
 */
package com.a51.fo.activity;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.a51.fo.R;
import com.a51.fo.TestSupport;
import com.a51.fo.account.UserManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileAccountTest {
    private FOLoginActivity login;

    @Before
    public void start() {
        stub("reset");
        UserManager.clearUserInfo();
        login = Robolectric.buildActivity(FOLoginActivity.class).setup().get();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    /**
     * Builds the target screen from the exact intent the login activity started, so any extras it
     * carries reach that screen.
     */
    private Activity open(int button, Class<? extends Activity> screen) {
        login.findViewById(button).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private void sendCodeAndSubmit(Activity a, String mobile) {
        ((EditText) a.findViewById(R.id.phone_input)).setText(mobile);
        Button send = a.findViewById(R.id.button_get_code);
        send.performClick();
        // Stops waiting as soon as any toast appears or the stub's SMS record for this number
        // contains the code, so a request that fails with a toast does not leave the wait hanging.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null || stub("sms?mobile=" + mobile).contains("123456"));
        assertEquals("60秒", send.getText().toString());
        // Moving the main looper on by one second must tick the countdown from 60 to 59, so the
        // timer runs on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", send.getText().toString());
        ((EditText) a.findViewById(R.id.code_input)).setText("123456");
        a.findViewById(R.id.button_submit).performClick();
    }

    @Test
    public void smsCodeLogsInAndReturnsOk() {
        Activity sms = open(R.id.fo_btn_no_password, FOLoginMobileActivity.class);
        sendCodeAndSubmit(sms, "13800000003");
        idleUntil(sms::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        // The uid comes from the account the stub holds for this number.
        assertEquals("10003", UserManager.getUserField("uid"));
    }

    @Test
    public void registerByMobileCreatesTheAccountAndLogsIn() {
        Activity reg = open(R.id.fo_base_btn_left, FORegisterActivity.class);
        sendCodeAndSubmit(reg, "13900000009");
        idleUntil(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        assertEquals("13900000009", UserManager.getUserField("mobile"));
        // Registration must also create the account on the server side, as the stub state shows.
        assertTrue(stub("state").contains("\"account\":\"13900000009\""));
    }
}
