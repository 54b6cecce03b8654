/*
 * One Robolectric test of posting a win share. From the detail screen opened by
 * YydbDetailTest.open, it starts FOYydbAddShareActivity and picks photos through the picker
 * result. A first post with a file that doesn't exist must fail. A second post with two real
 * images and a description must succeed, and the test checks the stub's last share record.
 */
package com.a51.fo.fragment.yydb;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.a51.fo.R;
import com.a51.fo.activity.userinfo.FOYydbAddShareActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YydbAddShareTest {
    @Test
    public void winnerPicksImagesUploadsAndPostsShare() throws Exception {
        stub("reset");
        login("tester", "test1234");
        Activity detail = YydbDetailTest.open(6, "游戏点卡", R.id.button_share);
        detail.findViewById(R.id.button_share).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for;
        // getNextStartedActivity pops it, so it must be kept on the first non-null result.
        idleUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        FOYydbAddShareActivity add = Robolectric.buildActivity(FOYydbAddShareActivity.class, next[0]).setup().get();
        GridView grid = (GridView) add.findViewById(R.id.gridView_share_photo);
        grid.performItemClick(null, 0, 0);
        Intent picker = shadowOf(add).getNextStartedActivity();
        // Clicking grid position 0 opens the picker with a limit of 4 photos.
        assertEquals(4, picker.getIntExtra("MAX_COUNT", 0));
        ArrayList<String> photos = new ArrayList<String>();
        // The path of a file that is never created, so posting must end in the failure toast.
        photos.add(new File(add.getCacheDir(), "gone.png").getPath());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        add.findViewById(R.id.button_fabu).performClick();
        YydbDetailTest.toast("晒奖失败");
        photos.clear();
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("share", ".png");
            // Each file starts with the four-byte PNG signature prefix, and i makes the two files
            // differ.
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            photos.add(f.getPath());
        }
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // With two photos picked the grid holds three entries, one more than the photos.
        assertEquals(3, grid.getAdapter().getCount());
        ((EditText) add.findViewById(R.id.edit_description)).setText("点卡秒到账");
        add.findViewById(R.id.button_fabu).performClick();
        YydbDetailTest.toast("晒单成功");
        JSONArray shares = new JSONObject(stub("state")).getJSONObject("data").getJSONArray("shares");
        JSONObject last = shares.getJSONObject(shares.length() - 1);
        // Joins the activity id, content and image count into one string so a single assertion
        // reports all three: 6, the description, and 2 images.
        assertEquals("6/点卡秒到账/2", last.getInt("actid") + "/" + last.getString("content") + "/" + last.getJSONArray("images").length());
    }
}
