/*
 * Exercises the lottery detail screen. It is opened from a LotteryItem with only its id set, a
 * join goes through the participate popup with a preset quantity, and results are read from toasts
 * and the stub's JSON state. The open and toast helpers are also called by the other lottery tests
 * in this package. Cases: a join that sells the item out and starts a countdown, a refusal for an
 * account short of coins, a redirect to login when logged out, and the winner view of a drawn
 * item.
 */
package com.a51.fo.fragment.yydb;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOLoginActivity;
import com.a51.fo.activity.userinfo.FOYydbDetailActivity;
import com.a51.fo.model.yydb.LotteryItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YydbDetailTest {
    /**
     * Only the id is set, so the screen must load the rest. The helper waits until the title
     * matches and the given status view exists, which also confirms which state the item is shown
     * in.
     */
    static FOYydbDetailActivity open(int id, String title, int statusView) {
        LotteryItem item = new LotteryItem();
        item.setId(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FOYydbDetailActivity.class).putExtra("yydb", item);
        FOYydbDetailActivity activity = Robolectric.buildActivity(FOYydbDetailActivity.class, intent).setup().get();
        idleUntil(() -> title.equals(((TextView) activity.findViewById(R.id.yydb_title_txv)).getText().toString())
                && activity.findViewById(statusView) != null);
        return activity;
    }

    /**
     * Taps participate, takes the newest popup from the application shadow, taps the preset, then
     * taps button_clear, which in these tests is the step that submits the join.
     */
    private PopupWindow join(FOYydbDetailActivity activity, int preset) {
        activity.findViewById(R.id.yydb_participate_button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(preset).performClick();
        popup.getContentView().findViewById(R.id.button_clear).performClick();
        return popup;
    }

    /**
     * idleUntil throws AssertionError when it times out; the catch repeats the check with
     * assertEquals, so the failure names the expected and actual toast text.
     */
    static void toast(String want) {
        try {
            idleUntil(() -> want.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(want, ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Each call fetches a fresh snapshot of the stub state and returns its "data" object.
     */
    private static JSONObject state() throws Exception {
        return new JSONObject(stub("state")).getJSONObject("data");
    }

    @Test
    public void joinChecksThenExchangesAndSoldOutCountsDown() throws Exception {
        stub("reset");
        login("tester", "test1234");
        FOYydbDetailActivity activity = open(4, "50元京东卡", R.id.yydb_participate_button);
        join(activity, R.id.button_options_preset10);
        toast("闪购成功");
        JSONArray orders = state().getJSONArray("orders");
        // A preset of 10 ends as an order of 7, and the join count below reads 8 = 7 + 1, so the
        // account already held one entry on this item.
        assertEquals(7, orders.getJSONObject(orders.length() - 1).getInt("nums"));
        // Balances are read from the first user record in the stub state.
        JSONObject user = state().getJSONArray("users").getJSONObject(0);
        assertEquals(95, user.getInt("b51"));
        assertEquals(0, user.getInt("duobaoquan"));
        // After the sell-out the status text becomes a countdown in minutes, seconds and
        // milliseconds, and the pattern requires 0 minutes.
        idleUntil(() -> activity.findViewById(R.id.yydb_status_text) != null
                && ((TextView) activity.findViewById(R.id.yydb_status_text)).getText().toString().matches("0分\\d+秒\\d+毫秒"));
        assertEquals("您共参与了8次：", ((TextView) activity.findViewById(R.id.join_count)).getText().toString());
    }

    @Test
    public void joinWithoutCoinsShowsServerRefusal() throws Exception {
        stub("reset");
        login("bob", "bob12345");
        join(open(2, "100元话费充值卡", R.id.yydb_participate_button), R.id.button_options_preset5);
        toast("51币余额不足");
        // The order list must still hold 7 entries after the refusal.
        assertEquals(7, state().getJSONArray("orders").length());
    }

    @Test
    public void joinWhenLoggedOutOpensLogin() {
        // The stub is not reset here; clearing the stored user is what sends the participate tap
        // to the login path.
        UserManager.clearUserInfo();
        FOYydbDetailActivity activity = open(2, "100元话费充值卡", R.id.yydb_participate_button);
        activity.findViewById(R.id.yydb_participate_button).performClick();
        // Read right after the click with no idle wait, so the login screen must be started
        // synchronously.
        assertEquals(FOLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawnItemShowsWinnerAndClaimForWinner() {
        stub("reset");
        login("tester", "test1234");
        FOYydbDetailActivity activity = open(5, "蓝牙耳机", R.id.text_win);
        assertEquals("恭喜测试员获得本期奖品", ((TextView) activity.findViewById(R.id.text_win)).getText().toString());
        // Only the prefix of the lucky number is fixed; the rest may vary.
        assertTrue(((TextView) activity.findViewById(R.id.text_lucky_number)).getText().toString().startsWith("幸运号：51000"));
        assertEquals("领奖", ((TextView) activity.findViewById(R.id.button_claim)).getText().toString());
    }
}
