/*
 * Checks the lottery home screen for a logged-in user. The grid loads four items with one banner,
 * item 4 comes first in the default order, and the fourth cell's progress bar reads 34. Switching
 * to the remainder sort puts item 3 first. The quick-join button on the second cell then places an
 * order, and after the success toast the stored activity id, uid and count are checked.
 */
package com.a51.fo.fragment.yydb;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.userinfo.FOYydbActivity;
import com.a51.fo.model.yydb.LotteryItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YydbHomeTest {
    @Test
    public void homeShowsBannersGridSortsAndQuickJoins() throws Exception {
        stub("reset");
        // Clearing the stored user before login keeps a session from an earlier test from leaking
        // in.
        UserManager.clearUserInfo();
        login("tester", "test1234");
        FOYydbActivity activity = Robolectric.buildActivity(FOYydbActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        LinearLayout banners = (LinearLayout) activity.findViewById(R.id.bannerContainer);
        // Grid and banners load separately, so all three conditions are polled together.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4 && banners.getChildCount() == 1);
        assertEquals(4, ((LotteryItem) grid.getAdapter().getItem(0)).getId());
        // Position 3 is the fourth cell, built fresh by the adapter with a null convertView.
        android.view.View cell = grid.getAdapter().getView(3, null, grid);
        assertEquals(34, ((ProgressBar) cell.findViewById(R.id.progress_bar)).getProgress());
        activity.findViewById(R.id.remainderSubTab).performClick();
        // The sort tap reloads the grid asynchronously, so the test waits for item 3 to lead.
        idleUntil(() -> ((LotteryItem) grid.getAdapter().getItem(0)).getId() == 3);
        // After the sort, the second cell holds item 4, as the stored order's activity id below
        // confirms.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.lottery_next).performClick();
        idleUntil(() -> "闪购成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray orders = new JSONObject(stub("state")).getJSONObject("data").getJSONArray("orders");
        JSONObject last = orders.getJSONObject(orders.length() - 1);
        // Expects activity 4, user 10001 and 5 entries in the newest order.
        assertEquals("4/10001/5", last.getInt("actid") + "/" + last.getString("uid") + "/" + last.getInt("nums"));
    }
}
