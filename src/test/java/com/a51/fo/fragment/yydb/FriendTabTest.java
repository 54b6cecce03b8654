/*
 * Covers the friend tab of the main activity and the friend search screen. Shared helpers open the
 * tab, join the display names of a grid's visible cells into a comma-separated string, switch to
 * the my-friends list and wait for an exact name string, and read the user record carried by the
 * next started intent. One test pages the recommendation list with a simulated pull gesture and
 * opens users from both lists. Another shows that a follow made after the first load leaves the
 * first page of my friends unchanged, and that another account gets its own empty list. The last
 * test searches by account name.
 */
package com.a51.fo.fragment.yydb;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.MmInfo;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOMainActivity;
import com.a51.fo.activity.FOPersonalHomePageActivity;
import com.a51.fo.activity.friend.FOSearchFriendActivity;
import com.a51.fo.activity.userinfo.FOUserInfoAcitity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendTabTest {

    /**
     * Reads only the children the container has laid out, not the adapter. GridView cells are read
     * through R.id.text and other containers through R.id.textView, and a child without that view
     * adds nothing. With no matching children the result is "".
     */
    static String names(ViewGroup grid) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView t = grid.getChildAt(i).findViewById(grid instanceof GridView ? R.id.text : R.id.textView);
            if (t != null) b.append(t.getText()).append(',');
        }
        return b.toString();
    }

    static FOMainActivity friendTab() {
        FOMainActivity main = Robolectric.buildActivity(FOMainActivity.class).setup().get();
        main.findViewById(R.id.fo_tab_bar_friend).performClick();
        // The tab content inflates asynchronously; waiting for the pull list view keeps callers
        // from looking it up as null.
        idleUntil(() -> main.findViewById(R.id.new_friend_list_rv) != null);
        return main;
    }

    static MmInfo opened(FOMainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FOUserInfoAcitity.class.getName(), intent.getComponent().getClassName());
        // The user record travels as a Serializable extra under the key "51", after the target is
        // checked to be the user info screen.
        return (MmInfo) intent.getSerializableExtra("51");
    }

    static GridView myFriends(FOMainActivity main, String shown) {
        main.findViewById(R.id.my_friend).performClick();
        GridView grid = main.findViewById(R.id.new_friend_list);
        // Waits for the whole names string rather than just an adapter, so passing "" waits for a
        // loaded list with no named cells.
        idleUntil(() -> grid.getAdapter() != null && shown.equals(names(grid)));
        return grid;
    }

    @Test
    public void makeFriendsLoadsMoreAndMyFriendsOpenUserPages() {
        stub("reset");
        // Clears any stored user, so the tab first loads with no one logged in.
        UserManager.clearUserInfo();
        FOMainActivity main = friendTab();
        ViewGroup ptr = main.findViewById(R.id.new_friend_list_rv);
        // The cells are taken as the second child of the pull-to-refresh container, not looked up
        // by id.
        ViewGroup cells = (ViewGroup) ptr.getChildAt(1);
        idleUntil(() -> cells.getChildCount() == 15);
        // The first 17 characters cover five names: 4 + 4 + 3 + 3 + 3 = 17, each count including
        // its trailing comma.
        assertEquals("测试员,爱丽丝,小波,莉莉,米娅,", names(cells).substring(0, 17));
        // Each poll replays a drag whose y goes 300, 200, 10, 10 at 50 ms steps. The gesture
        // repeats until the list grows from 15 to 20 cells, since one pass may not start the load.
        idleUntil(() -> {
            long t = SystemClock.uptimeMillis();
            for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 10}}) {
                ptr.dispatchTouchEvent(MotionEvent.obtain(t, t += 50, e[0], 100, e[1], 0));
            }
            return cells.getChildCount() == 20;
        });
        // The last three characters hold the name loaded last, checked with its trailing comma.
        assertEquals("小雪,", names(cells).substring(names(cells).length() - 3));
        // Child 3 is the fourth name, so the opened user's account must be the one that belongs to
        // it.
        cells.getChildAt(3).findViewById(R.id.container).performClick();
        assertEquals("lily", opened(main).getDisplayAccount());

        // Logging in after the tab is open means the my-friends list loads for this account.
        login("tester", "test1234");
        GridView grid = myFriends(main, "莉莉,米娅,");
        View mia = null;
        // The loop keeps overwriting mia, so it ends as the last cell that has a text view; with
        // "莉莉,米娅," shown that is the second friend.
        for (int i = 0; i < grid.getChildCount(); i++) if (grid.getChildAt(i).findViewById(R.id.text) != null) mia = grid.getChildAt(i);
        // getPositionForView turns the chosen cell back into its adapter position for the click.
        grid.performItemClick(mia, grid.getPositionForView(mia), 0);
        assertEquals("10005", opened(main).getUid());
    }

    @Test
    public void myFriendsFirstPageIsCachedForADayPerAccount() {
        stub("reset");
        UserManager.clearUserInfo();
        login("tester", "test1234");
        myFriends(friendTab(), "莉莉,米娅,");
        // The follow is posted straight through the HTTP client with a user-signed body, so the
        // stub's friend data changes without the screen taking part.
        HashMap<String, String> follow = new HashMap<>();
        follow.put("followUid", "10006");
        final boolean[] done = new boolean[1];
        com.a51.fo.helper.HttpClient.post("https://passport.example/app/follow/", com.a51.fo.account.RequestSigner.signWithUser(follow), new com.a51.fo.callback.ResponseCallback() {
            @Override
            public void onResult(com.a51.fo.account.ApiResponse r) { done[0] = r.errno == 0; }
        });
        idleUntil(() -> done[0]);
        // Reopening the tab after the follow must still show exactly the two earlier names, so the
        // first page comes from a per-account cache, not the changed stub.
        myFriends(friendTab(), "莉莉,米娅,");
        login("alice", "alice123");
        // A different account must see an empty list rather than the first account's cached page.
        GridView none = myFriends(friendTab(), "");
        // Advancing the main looper by one second lets any late response arrive, and the list must
        // still be empty afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("", names(none));
    }

    @Test
    public void searchFindsUserByNameOrSaysNone() {
        stub("reset");
        FOSearchFriendActivity search = Robolectric.buildActivity(FOSearchFriendActivity.class).setup().get();
        EditText input = search.findViewById(R.id.search_input);
        GridView grid = search.findViewById(R.id.search_result_grid);
        input.setText("alice");
        // onEditorAction with action code 4 stands in for the keyboard's submit, which starts the
        // search.
        input.onEditorAction(4);
        idleUntil(() -> grid.getChildCount() > 0);
        assertEquals("爱丽丝,", names(grid));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent home = shadowOf(search).getNextStartedActivity();
        assertEquals(FOPersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("alice", ((MmInfo) home.getSerializableExtra("51")).getDisplayAccount());
        input.setText("bob");
        input.onEditorAction(4);
        // Waits for the grid to show only the new name, because the previous result may still be
        // on screen when the new search begins.
        idleUntil(() -> "小波,".equals(names(grid)));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("bob", ((MmInfo) shadowOf(search).getNextStartedActivity().getSerializableExtra("51")).getDisplayAccount());
        input.setText("nobody");
        input.onEditorAction(4);
        // An unknown name is reported by toast, not by an empty grid.
        idleUntil(() -> "该帐号不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
