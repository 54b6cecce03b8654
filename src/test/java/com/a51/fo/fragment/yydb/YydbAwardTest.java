/*
 * Covers the prize claim screen reached from a won item's detail page. The claim helper resets the
 * stub, logs in, opens the detail page with its claim button and taps it. It then checks that the
 * award activity was requested and builds it from that intent. One test submits an empty form to
 * get the first validation toast, then fills receiver, phone and address, and checks that the
 * submit button hides and that the stub stores the address on the fifth lottery entry. The other
 * test checks that a card prize shows its code and copies it to the clipboard.
 */
package com.a51.fo.fragment.yydb;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.userinfo.FOYydbAwardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YydbAwardTest {
    /**
     * All setup happens here, so every test starts from a fresh stub and the same logged-in
     * account.
     */
    private static Activity claim(int id, String title) {
        stub("reset");
        login("tester", "test1234");
        Activity detail = YydbDetailTest.open(id, title, R.id.button_claim);
        detail.findViewById(R.id.button_claim).performClick();
        Intent[] next = new Intent[1];
        // The award activity may be started after an asynchronous step, so the next started intent
        // is polled rather than read once.
        idleUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(FOYydbAwardActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(FOYydbAwardActivity.class, next[0]).setup().get();
    }

    @Test
    public void addressFormChecksEmptyFieldsThenSubmits() throws Exception {
        Activity award = claim(5, "蓝牙耳机");
        // With every field empty, the receiver check is the one that must report first.
        award.findViewById(R.id.submit_button).performClick();
        YydbDetailTest.toast("收货人不能为空");
        ((EditText) award.findViewById(R.id.receiver_edit)).setText("张三");
        ((EditText) award.findViewById(R.id.phone_edit)).setText("13800000001");
        ((EditText) award.findViewById(R.id.address_edit)).setText("北京市海淀区1号");
        award.findViewById(R.id.submit_button).performClick();
        // The test treats the hidden submit button as the sign that the claim was accepted.
        idleUntil(() -> !award.findViewById(R.id.submit_button).isShown());
        // Index 4 is the fifth lottery entry, where the reset data keeps item 5.
        JSONObject item = new JSONObject(stub("state")).getJSONObject("data").getJSONArray("lottery").getJSONObject(4);
        assertEquals("张三/北京市海淀区1号", item.getJSONObject("address").getString("user") + "/" + item.getJSONObject("address").getString("address"));
    }

    @Test
    public void cardPrizeShowsCodeAndCopiesIt() {
        Activity award = claim(6, "游戏点卡");
        assertEquals("激活码：C6", ((TextView) award.findViewById(R.id.activate_code)).getText().toString());
        // On a card prize, share_button is the button that puts the code on the clipboard.
        award.findViewById(R.id.share_button).performClick();
        ClipboardManager clip = (ClipboardManager) award.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is compared.
        assertEquals("C6", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
