/*
 * Opens the pages reachable from a lottery detail screen and checks paging of the join records.
 * For drawn item 5 it opens product pictures, join records and shares, and reads the first row of
 * each list. The follow helper taps a button, reads the started intent and builds the activity it
 * names by reflection, so one helper serves every page. The paging test first adds 19 entries
 * through the API. Item 1 then has 21 records, one more than two pages of ten, and they load page
 * by page as the list is dragged at its end.
 */
package com.a51.fo.fragment.yydb;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.userinfo.FOYydbDetailActivity;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.f.treasure.TreasureApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YydbDetailPagesTest {
    private static Activity follow(Activity from, int button) {
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded from the intent's component name and narrowed to Activity; a
            // missing class is rethrown as AssertionError so the test fails with the cause
            // attached.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Casts straight to TextView, so a missing id ends in a NullPointerException rather than an
     * assertion message.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void picturesJoinRecordsAndSharesOpenFromDetail() {
        stub("reset");
        // These pages are opened with no user logged in.
        UserManager.clearUserInfo();
        FOYydbDetailActivity detail = YydbDetailTest.open(5, "蓝牙耳机", R.id.text_win);
        LinearLayout pics = (LinearLayout) follow(detail, R.id.product_detail).findViewById(R.id.pic_container);
        assertEquals(1, pics.getChildCount());
        ListView records = (ListView) follow(detail, R.id.join_record).findViewById(R.id.join_record_list);
        // Records load asynchronously; the reset data gives item 5 two rows.
        idleUntil(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        // getView with a null convertView builds the row without the list being laid out.
        View first = records.getAdapter().getView(0, null, records);
        assertEquals("爱丽丝/购买了2次", text(first, R.id.product_title) + "/" + text(first, R.id.purchase_count));
        ListView shares = (ListView) follow(detail, R.id.sun_share).findViewById(R.id.my_list);
        idleUntil(() -> shares.getAdapter() != null && shares.getAdapter().getCount() == 1);
        View share = shares.getAdapter().getView(0, null, shares);
        assertEquals("测试员/耳机音质很好，感谢！", text(share, R.id.uname) + "/" + text(share, R.id.summary));
    }

    @Test
    public void joinRecordsLoadUpToTheLastPage() {
        stub("reset");
        login("tester", "test1234");
        // Each checkEntry call is awaited before the next starts, so all 19 entries are in the
        // stub before the record list is opened.
        for (int i = 0; i < 19; i++) {
            ApiResponse[] joined = new ApiResponse[1];
            TreasureApi.checkEntry(1, 1, false, new ResponseCallback() {
                @Override
                public void onResult(ApiResponse response) { joined[0] = response; }
            });
            idleUntil(() -> joined[0] != null);
        }
        ListView records = (ListView) follow(YydbDetailTest.open(1, "iPhone 6s 64G", R.id.yydb_participate_button), R.id.join_record).findViewById(R.id.join_record_list);
        // For each page boundary, 10 and then 20 rows, the loop waits for that count, selects the
        // last row, then drags up to ask for the next page.
        for (int want : new int[] {10, 20}) {
            idleUntil(() -> records.getCount() == want);
            records.setSelection(want - 1);
            idleUntil(() -> records.getLastVisiblePosition() == want - 1);
            long t = SystemClock.uptimeMillis();
            for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
                // The drag's y runs 300, 200, 100, 100, and each event's time is 1000 ms after the
                // previous one.
                records.dispatchTouchEvent(MotionEvent.obtain(t, t += 1000, e[0], 100, e[1], 0));
            }
        }
        // 21 = 10 + 10 + 1, so the third page holds the single remaining record.
        idleUntil(() -> records.getCount() == 21);
    }
}
