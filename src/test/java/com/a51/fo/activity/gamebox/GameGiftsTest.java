/*
 * A single Robolectric test of the gift grid. After login it loads FOGameGiftsActivity, toggles
 * the first gift's detail layer, claims its code, and checks that clicking the code copies it to
 * the clipboard and shows a toast.
 */
package com.a51.fo.activity.gamebox;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.a51.fo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameGiftsTest {
    @Test
    public void getGiftCodeAndCopyIt() {
        stub("reset");
        login("tester", "test1234");
        FOGameGiftsActivity a = Robolectric.buildActivity(FOGameGiftsActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.a51_giftgrid);
        // Grid children exist only once the gift list has arrived, so the test waits for one.
        idleUntil(() -> grid.getChildCount() > 0);
        View item = grid.getChildAt(0);
        assertEquals("诛仙新手礼包", text(item, R.id.a51_name));
        View layer = item.findViewById(R.id.a51_layer);
        // detailbtn toggles the layer: the first click shows it and the second hides it again.
        item.findViewById(R.id.a51_detailbtn).performClick();
        assertEquals(View.VISIBLE, layer.getVisibility());
        item.findViewById(R.id.a51_detailbtn).performClick();
        assertEquals(View.GONE, layer.getVisibility());
        TextView code = item.findViewById(R.id.a51_mygift);
        item.findViewById(R.id.bt_get).performClick();
        idleUntil(() -> code.getVisibility() == View.VISIBLE);
        assertEquals("点击复制，礼包码：ZX-0001", code.getText().toString());
        // A freshly built view for position 0 shows that the claimed code is kept in the adapter's
        // data, not only in the on-screen view.
        assertEquals("点击复制，礼包码：ZX-0001", text(grid.getAdapter().getView(0, null, grid), R.id.a51_mygift)); // the row bound again
        code.performClick();
        assertEquals("礼包码复制成功", ShadowToast.getTextOfLatestToast());
        // The clipboard holds only the code, without the prefix shown in the label.
        assertEquals("ZX-0001", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
