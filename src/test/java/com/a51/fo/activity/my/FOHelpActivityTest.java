/*
 * Covers three screens in one test: the help list, the about screen and the in-app web view. For
 * help it checks the group count and the first question, then checks that clicking the second
 * group shows its answer as row 2. For about it checks the version label. For the web view it
 * resets the stub and logs in, then opens a page through the url extra. It then checks the session
 * cookie, that an ordinary link loads in place, that a login link starts the login activity, and
 * that the back key finishes the activity.
 */
package com.a51.fo.activity.my;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.FOLoginActivity;
import com.a51.fo.activity.FOWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FOHelpActivityTest {

    /**
     * Reads android.R.id.text1 from a laid-out row. Row indexes count group and child rows as
     * shown, so row 2 is the first answer once group 1 is expanded.
     */
    private static String text(ExpandableListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void helpAnswersAboutVersionAndWebPages() {
        FOHelpActivity help = Robolectric.buildActivity(FOHelpActivity.class).setup().get();
        ExpandableListView list = help.helpList;
        assertEquals(15, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Q：客服联系方式有哪些？", text(list, 0));
        // Position 1 and id 1 target the second group row. Its answer appears beneath it only
        // after the looper runs, hence the wait that follows.
        list.performItemClick(list.getChildAt(1), 1, 1);
        idleUntil(() -> list.getChildCount() > 2 && text(list, 2).startsWith("A：如玩家发现自己帐号被盗"));

        FOAbout51Activity about = Robolectric.buildActivity(FOAbout51Activity.class).setup().get();
        assertEquals("Orbit游戏 1.0", ((TextView) about.findViewById(R.id.versionName)).getText().toString());

        stub("reset");
        login("tester", "test1234");
        String feedback = "http://game.portal.example/app/yijian/?type=2";
        FOWebViewActivity web = Robolectric.buildActivity(FOWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FOWebViewActivity.class).putExtra("url", feedback)).setup().get();
        WebView view = (WebView) web.findViewById(R.id.web_container);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(feedback, shadow.getLastLoadedUrl());
        // The cookie is checked after login so the page carries the session. Only the presence of
        // the FOSESS= name is asserted.
        assertTrue(CookieManager.getInstance().getCookie(feedback).contains("FOSESS="));
        // An ordinary link is loaded inside the same web view, so the last loaded url becomes that
        // link.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "http://game.example/app/agreement/");
        assertEquals("http://game.example/app/agreement/", shadow.getLastLoadedUrl());
        // A login-page link instead starts the login activity, which the assertion reads from the
        // next intent recorded by the activity shadow.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://passport.example/applogin/showlogin.php?gourl=x");
        assertEquals(FOLoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // the host's WebView hands key events to no provider, so the back key goes straight to the page's key listener
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
        // A true result means the listener consumed the key, and the next check requires that this
        // also finished the activity.
        assertTrue(keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(web.isFinishing());
    }
}
