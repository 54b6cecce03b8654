/*
 * Tests another user's profile, their albums and the personal home page against the stub server.
 * Static helpers read view text, flatten a view tree's texts with '|' separators and pull a user's
 * list from the stub state JSON. Others build the MmInfo intent the pages take under key "51" and
 * open the photo viewer dialog. One test checks that love and follow need login, and that once
 * logged in they change both the page and the server lists. Another walks from the photo grid into
 * the albums, one album and the viewer. The last checks the home page header, its tabs and its
 * love and follow actions.
 */
package com.a51.fo.activity.userinfo;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.MmInfo;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FONewStateActivity;
import com.a51.fo.activity.FOPersonalHomePageActivity;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first walk that appends each TextView's text plus '|' in child order, so a grid with
     * labels A and B yields "A|B|". Views that are neither TextView nor ViewGroup add nothing.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * Finds the user with the given uid in data.users of the stub state and returns the named
     * array as compact JSON, such as ["10006"]. It returns null if no uid matches, and a missing
     * field throws a JSONException.
     */
    static String serverList(String uid, String field) throws Exception {
        JSONArray users = new JSONObject(stub("state")).getJSONObject("data").getJSONArray("users");
        for (int i = 0; i < users.length(); i++) if (uid.equals(users.getJSONObject(i).getString("uid"))) return users.getJSONObject(i).getJSONArray(field).toString();
        return null;
    }

    /**
     * Builds the intent the user pages read: an MmInfo with uid, nickname and display account
     * under extra key "51".
     */
    static Intent person(String uid, String nickname, String account) {
        MmInfo mm = new MmInfo();
        mm.setUid(uid);
        mm.setNickname(nickname);
        mm.setDisplayAccount(account);
        return new Intent().putExtra("51", mm);
    }

    /**
     * Clicks a photo and idles the main looper so the viewer dialog shows. It then asserts the
     * dialog is showing and returns its flattened texts, which include a position label such as
     * 2/4.
     */
    static String viewerAfterClick(View photo) {
        photo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return texts(d.getWindow().getDecorView());
    }

    @Test
    public void profileLoveAndFollowNeedLoginThenReachServer() throws Exception {
        stub("reset");
        UserManager.clearUserInfo();
        Intent nana = person("10006", "娜娜", "nana");
        FOUserInfoAcitity page = Robolectric.buildActivity(FOUserInfoAcitity.class, nana).setup().get();
        // Waits until the profile has loaded and the nickname shows.
        idleUntil(() -> "娜娜".equals(text(page, R.id.username_text)));
        assertEquals("四川", text(page, R.id.text_info_sprov));
        assertEquals("学生", text(page, R.id.text_info_work));
        assertEquals("娜娜的个人签名", text(page, R.id.text_info_hobby));
        // While logged out, love is refused with a login toast.
        page.findViewById(R.id.layout_love_icon).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        GridView self = page.findViewById(R.id.gridView);
        // The first photo in the user's own grid opens the viewer at position 1 of 4.
        assertTrue(viewerAfterClick(((ViewGroup) self.getChildAt(0)).getChildAt(0)).contains("1/4"));

        login("tester", "test1234");
        // A fresh page after login reloads the profile. Before clicking, the wait needs the detail
        // loaded, the follow label in its not-followed state and the love text color at -1, which
        // is 0xffffffff.
        FOUserInfoAcitity me = Robolectric.buildActivity(FOUserInfoAcitity.class, nana).setup().get();
        idleUntil(() -> me.userDetail != null && "添加好友".equals(text(me, R.id.text_follow_12dp)) && me.loveText.getCurrentTextColor() == -1);
        me.findViewById(R.id.layout_love_icon).performClick();
        me.findViewById(R.id.layout_follow_icon).performClick();
        // loveSent and followSent are activity fields. The extra second of looper time lets posted
        // work run before the label and color are read.
        idleUntil(() -> me.loveSent && me.followSent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("已加好友", text(me, R.id.text_follow_12dp));
        // 0xffff0000 is opaque red in ARGB, the color expected once love is sent.
        assertEquals(0xffff0000, me.loveText.getCurrentTextColor());
        // The server then lists 10006 as the only love of 10001 and appends it to the follows
        // after 10004 and 10005.
        assertEquals("[\"10006\"]", serverList("10001", "loves"));
        assertEquals("[\"10004\",\"10005\",\"10006\"]", serverList("10001", "follows"));

        // relativelayout_add starts the state list for the viewed user, and that list must contain
        // her third post.
        me.findViewById(R.id.relativelayout_add).performClick();
        FONewStateActivity states = Robolectric.buildActivity(FONewStateActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        ListView list = states.findViewById(R.id.list_view_new_state);
        idleUntil(() -> list.getChildCount() > 0);
        assertTrue(texts(list).contains("娜娜的第3条动态"));
    }

    @Test
    public void albumsOpenPhotosAndTheViewer() {
        stub("reset");
        FOUserInfoAcitity page = Robolectric.buildActivity(FOUserInfoAcitity.class, person("10005", "米娅", "mia")).setup().get();
        GridView photos = page.findViewById(R.id.gridView_photos);
        idleUntil(() -> photos.getChildCount() > 0);
        // Eight cells show in the photos strip. Clicking position 7, the last one, starts the
        // album list.
        assertEquals(8, photos.getChildCount());
        photos.performItemClick(photos.getChildAt(7), 7, 7);
        FOUserPhotoActivity albums = Robolectric.buildActivity(FOUserPhotoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        GridView albumGrid = albums.findViewById(R.id.gridView_photo);
        // Two albums are expected, and their labels appear in grid order in the flattened text.
        idleUntil(() -> albumGrid.getChildCount() == 2);
        assertEquals("米娅的相册|", texts(albums.findViewById(R.id.title_text)));
        assertEquals("生活照|旅行|", texts(albumGrid));
        ((ViewGroup) albumGrid.getChildAt(1)).getChildAt(0).performClick();
        // Clicking the inner view of the second album cell opens that album's detail screen.
        FOUserDetailPhotoActivity detail = Robolectric.buildActivity(FOUserDetailPhotoActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        GridView photoGrid = detail.findViewById(R.id.gridView_detail_photo);
        // This album holds four photos. Opening the second gives a viewer whose texts contain its
        // caption and end with the position 2/4.
        idleUntil(() -> photoGrid.getChildCount() == 4);
        String viewer = viewerAfterClick(((ViewGroup) photoGrid.getChildAt(1)).getChildAt(0));
        assertTrue(viewer, viewer.contains("旅行2|") && viewer.endsWith("2/4|"));
    }

    @Test
    public void personalHomePageShowsUserAndSendsLove() throws Exception {
        stub("reset");
        // Clearing the stored user before logging in keeps this test independent of logins made by
        // the others.
        UserManager.clearUserInfo();
        login("tester", "test1234");
        MmInfo mm = new MmInfo();
        // Only the display account is set. The header title showing the nickname proves the page
        // resolved the rest.
        mm.setDisplayAccount("kiki");
        FOPersonalHomePageActivity home = Robolectric.buildActivity(FOPersonalHomePageActivity.class, new Intent().putExtra("51", mm)).setup().get();
        idleUntil(() -> "琪琪".equals(text(home, R.id.main_header_title)));
        // tab2 is clicked twice in a row, and the list must still end with exactly one footer, so
        // repeated selection does not add a second footer.
        home.findViewById(R.id.header_personal_homepage_tab2).performClick();
        home.findViewById(R.id.header_personal_homepage_tab2).performClick();
        assertEquals(1, ((ListView) home.findViewById(R.id.list_view_personal_page)).getFooterViewsCount());
        // main_tabbar_recent_talk sends a love and main_tabbar_recent_contact follows, as the
        // awaited toasts and the server lists show.
        home.findViewById(R.id.main_tabbar_recent_talk).performClick();
        idleUntil(() -> "已发送喜欢".equals(ShadowToast.getTextOfLatestToast()));
        home.findViewById(R.id.main_tabbar_recent_contact).performClick();
        idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // 10009 becomes the only love and appears among the follows.
        assertEquals("[\"10009\"]", serverList("10001", "loves"));
        assertTrue(serverList("10001", "follows").contains("10009"));
    }
}
