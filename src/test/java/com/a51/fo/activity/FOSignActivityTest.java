/*
 * Signs in once on the sign-in screen and checks the button and the running total before and
 * after, then opens a second instance to see that the signed state and the counts carry over. The
 * helper open waits until the total text takes its loaded form, because the screen fills it only
 * after its data arrives.
 */
package com.a51.fo.activity;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FOSignActivityTest {

    private static FOSignActivity open() {
        FOSignActivity a = Robolectric.buildActivity(FOSignActivity.class).setup().get();
        idleUntil(() -> a.totalSignView.getText().toString().startsWith("累计签到"));
        return a;
    }

    @Test
    public void signInOnceThenTodayIsSigned() {
        stub("reset");
        login("tester", "test1234");
        FOSignActivity a = open();
        // The stub state after reset and login must give a count of 2, so the single click below
        // has to raise it to 3.
        assertEquals("累计签到2次", a.totalSignView.getText().toString());
        a.signButton.performClick();
        idleUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今日已签到", a.signButton.getText().toString());
        assertEquals("累计签到3次", a.totalSignView.getText().toString());

        // A fresh instance shares no views with the first, so matching text here shows that the
        // signed state reaches beyond the screen that made the click.
        FOSignActivity again = open();
        assertEquals("今日已签到", again.signButton.getText().toString());
        assertEquals("累计签到3次", again.totalSignView.getText().toString());
        assertEquals(a.monthSignView.getText().toString(), again.monthSignView.getText().toString());
    }
}
