/*
 * Follows a pushed message from the pull service to the unread badge on the main screen, then into
 * the message list and out to the web view. The stub is told which message to hand out, and a
 * user-present broadcast starts the pull service. The test runs the service itself, because
 * Robolectric only records started services. After each test the message table is emptied, so rows
 * do not carry over into the next test.
 */
package com.a51.fo.activity.discover;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.FOMainActivity;
import com.a51.fo.activity.FOWebViewActivity;
import com.a51.fo.helper.DatabaseHelperFactory;
import com.a51.fo.service.FOPullMessageService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FOPushMessageActivityTest {
    /**
     * Searches only the laid-out children and returns null when no visible row has the title, so
     * callers poll after scrolling.
     */
    private static View row(ListView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString())) return rows.getChildAt(i);
        }
        return null;
    }

    @After
    public void forgetMessages() {
        DatabaseHelperFactory.getHelper("db_message").getWritableDatabase().delete("tb_push_message", null, null);
    }

    @Test
    public void pulledMessageShowsBadgeListsAndOpensInWebView() {
        stub("reset");
        Application app = RuntimeEnvironment.getApplication();
        FOMainActivity main = Robolectric.buildActivity(FOMainActivity.class).setup().get();
        main.findViewById(R.id.fo_tab_bar_dis).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View badge = main.findViewById(R.id.icon);
        // The badge starts hidden, so its later visibility can only come from the pulled message.
        assertTrue(badge.getVisibility() != View.VISIBLE);

        // The title goes into the query percent-encoded, and the row lookup below uses the same
        // title unencoded.
        stub("message?title=%E5%91%A8%E6%9C%AB%E7%A6%8F%E5%88%A9&content=c&url=http://www.games.example/news/9");
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Intent pull = shadowOf(app).getNextStartedService();
        assertEquals(FOPullMessageService.class.getName(), pull.getComponent().getClassName());
        // Robolectric only records the started service, so the test creates it and delivers the
        // start command itself.
        Robolectric.buildService(FOPullMessageService.class, pull).create().startCommand(0, 1);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.discover_message_entry).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        FOPushMessageActivity list = Robolectric.buildActivity(FOPushMessageActivity.class, open).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.push_message_list);
        // Three rows are expected, the new message among them. Selecting the last position scrolls
        // it into view before the lookup.
        idleUntil(() -> rows.getCount() == 3);
        rows.setSelection(2);
        idleUntil(() -> row(rows, "周末福利") != null);
        View news = row(rows, "周末福利");
        // Opening the list is what clears the badge on the main activity, which is still running.
        idleUntil(() -> badge.getVisibility() != View.VISIBLE);

        news.findViewById(R.id.container).performClick();
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(FOWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The row's click passes the message URL to the web view as the url extra.
        assertEquals("http://www.games.example/news/9", web.getStringExtra("url"));
    }
}
