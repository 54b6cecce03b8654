/*
 * Claims one welfare row and checks that its button shows the claimed state, then opens a second
 * instance to see that only that row stays claimed. The helper open waits until the list has laid
 * out its rows, and reward finds the button inside a given row.
 */
package com.a51.fo.activity;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TextView;

import com.a51.fo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FOWelfareActivityTest {

    private static FOWelfareActivity open() {
        FOWelfareActivity a = Robolectric.buildActivity(FOWelfareActivity.class).setup().get();
        // Three rows are expected once loading finishes, and row 1 is the entry claimed below.
        idleUntil(() -> a.listView.getChildCount() == 3);
        return a;
    }

    /**
     * getChildAt indexes only laid-out children, so this lookup relies on every row being on
     * screen.
     */
    private static Button reward(FOWelfareActivity a, int row) {
        return (Button) a.listView.getChildAt(row).findViewById(R.id.reward);
    }

    @Test
    public void claimOneWelfareThenItShowsClaimed() {
        stub("reset");
        login("tester", "test1234");
        FOWelfareActivity a = open();
        assertEquals("每日福利", ((TextView) a.listView.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals("领取", reward(a, 1).getText().toString());
        reward(a, 1).performClick();
        idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已领取", reward(a, 1).getText().toString());

        FOWelfareActivity again = open();
        assertEquals("已领取", reward(again, 1).getText().toString());
        // Row 0 still offers a claim, which shows the claim touched only the row that was clicked.
        assertEquals("领取", reward(again, 0).getText().toString());
    }
}
