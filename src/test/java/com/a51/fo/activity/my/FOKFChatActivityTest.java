/*
 * Robolectric tests of the customer-service chat screen against the stub server. Before each test
 * it resets the stub, logs in, restarts ChatConfig, waits for it to fetch a service URL, and
 * empties the stored chat for uid 10001. The activity controller is kept so @After can take the
 * screen down. The tests cover sending with a reply and storage, deleting one message and clearing
 * all, a reply whose time can't be parsed, the send cooldown, and replies queued while the screen
 * was closed.
 */
package com.a51.fo.activity.my;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.chat.ChatSocket;
import com.a51.fo.f.chat.ChatConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FOKFChatActivityTest {
    private static final String WELCOME = "您好，欢迎使用FO客服，请问有什么可以帮您？";
    private ActivityController<FOKFChatActivity> chat;

    @Before
    public void start() {
        stub("reset");
        login("tester", "test1234");
        // Nulling the URL first makes the wait below see the one fetched by this start(), not one
        // left from a previous test.
        ChatConfig.serviceUrl = null;
        ChatConfig.start();
        idleUntil(() -> ChatConfig.serviceUrl != null);
        ChatSocket.getInstance().clearChat("10001");
    }

    @After
    public void stop() {
        // Taking the screen through pause, stop and destroy keeps it from outliving the test.
        if (chat != null) chat.pause().stop().destroy();
    }

    private FOKFChatActivity open() {
        chat = Robolectric.buildActivity(FOKFChatActivity.class).setup();
        return chat.get();
    }

    private static List<String> shown(FOKFChatActivity a) {
        // Collects the text of the view with id leancloud_chat_date from each row, in on-screen
        // order.
        ViewGroup list = (ViewGroup) a.findViewById(R.id.chat_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.leancloud_chat_date)).getText().toString());
        }
        return texts;
    }

    private static void send(FOKFChatActivity a, String text) {
        ((EditText) a.findViewById(R.id.chat_input_edit)).setText(text);
        a.findViewById(R.id.chat_send_button).performClick();
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendGetsReplyStoredThenDeleteOneAndClearAll() {
        FOKFChatActivity a = open();
        idleUntil(() -> shown(a).contains(WELCOME));
        send(a, "充值没到账");
        // The sent message shows at position 0 right away, before any reply.
        assertEquals("充值没到账", shown(a).get(0));
        idleUntil(() -> shown(a).contains("M币充值到账一般需要1-5分钟。"));
        assertTrue(stub("state").contains("充值没到账"));
        List stored = ChatSocket.getInstance().chatDao.getMessageList("10001", 0);
        // Three messages are stored. Once the reply arrives, the sent message sits at position 1.
        assertEquals(3, stored.size());
        assertEquals("充值没到账", shown(a).get(1));

        // Long-clicking the first container and confirming deletes that one message from both the
        // screen and the DAO, leaving 2.
        a.findViewById(R.id.chat_list).findViewById(R.id.leancloud_chat_container).performLongClick();
        confirm();
        assertEquals(2, shown(a).size());
        assertEquals(2, ChatSocket.getInstance().chatDao.getMessageList("10001", 0).size());

        // button_action followed by confirm clears the whole conversation, on screen and in
        // storage.
        a.findViewById(R.id.button_action).performClick();
        confirm();
        idleUntil(() -> shown(a).isEmpty());
        assertTrue(ChatSocket.getInstance().chatDao.getMessageList("10001", 0).isEmpty());
    }

    @Test
    public void replyWithUnreadableTimeStillShows() throws Exception {
        FOKFChatActivity a = open();
        idleUntil(() -> shown(a).contains(WELCOME));
        // A time value that can't be parsed must not stop the message from showing.
        FOKFChatActivity.receiveMessage(a, new JSONObject().put("message", "稍等").put("time", "刚刚").put("type", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a).contains("稍等"));
    }

    @Test
    public void secondMessageWithinCooldownIsRefused() {
        FOKFChatActivity a = open();
        idleUntil(() -> shown(a).contains(WELCOME));
        send(a, "第一句");
        // 1.5 s after the first send the second one is refused with a toast and not shown. After
        // another 4 s a third goes through, so the cooldown ends between 1.5 and 5.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        send(a, "第二句");
        assertEquals("您说话过快请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(a).contains("第二句"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        send(a, "第三句");
        assertEquals("第三句", shown(a).get(0));
    }

    @Test
    public void repliesWrittenWhileAwayArriveOnReconnect() throws Exception {
        FOKFChatActivity a = open();
        idleUntil(() -> shown(a).contains(WELCOME));
        chat.pause().stop().destroy();
        // Sleeps on the wall clock, then queues a server reply for uid 10001 through the stub
        // while no chat screen is open.
        Thread.sleep(1100);
        stub("chat?uid=10001&message=%E5%9B%9E%E6%9D%A5%E4%BA%86");
        FOKFChatActivity b = open();
        idleUntil(() -> shown(b).contains("回来了"));
        // Reconnecting must show the welcome only once, not once per connection.
        assertEquals(1, shown(b).stream().filter(WELCOME::equals).count());
    }
}
