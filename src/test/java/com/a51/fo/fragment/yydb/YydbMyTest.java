/*
 * Opens the personal lottery page from the home screen, where the first entry of the right header
 * button's popup menu starts the my-lottery activity. Its single list is checked on three tabs.
 * Joined shows 3 rows, the first with remaining and purchased counts. Won shows 2 rows, the second
 * naming the winner. Shared shows 1 row with the item title. Each tab reuses the same ListView and
 * refills it asynchronously, so every switch waits for the adapter count.
 */
package com.a51.fo.fragment.yydb;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.userinfo.FOYydbActivity;
import com.a51.fo.activity.userinfo.FOYydbMyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YydbMyTest {
    /**
     * Builds the row through the adapter with a null convertView, so rows can be read whether or
     * not the list is laid out.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void myLotteryListsJoinedWonAndShared() {
        stub("reset");
        login("tester", "test1234");
        FOYydbActivity home = Robolectric.buildActivity(FOYydbActivity.class).setup().get();
        home.findViewById(R.id.fo_base_btn_right).performClick();
        // The popup's content view is the ListView menu itself.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // performItemClick with a null view picks the first menu entry by position alone.
        menu.performItemClick(null, 0, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FOYydbMyActivity.class.getName(), intent.getComponent().getClassName());
        FOYydbMyActivity my = Robolectric.buildActivity(FOYydbMyActivity.class, intent).setup().get();
        ListView list = (ListView) my.findViewById(R.id.my_list_view);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Both counts of the first joined row are checked in one assertion.
        assertEquals("剩余7人次/本期夺宝1人次", row(list, 0, R.id.remaining_amount) + "/" + row(list, 0, R.id.purchase_amount));
        my.findViewById(R.id.yydb_my_win).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 2);
        // On the won tab, the remaining_amount view carries the winner text, since the tabs share
        // row view ids.
        assertEquals("中奖者：测试员", row(list, 1, R.id.remaining_amount));
        my.findViewById(R.id.yydb_my_share).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("蓝牙耳机", row(list, 0, R.id.record_title));
    }
}
