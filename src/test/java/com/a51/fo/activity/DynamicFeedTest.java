/*
 * Drives the dynamic feed activity against the server's seeded data. It checks that the first page
 * shows ten posts and that an avatar click opens the personal home page with the author's MmInfo.
 * It also checks that an image click opens the image viewer at that position, and that flinging
 * loads a second page of ten.
 */
package com.a51.fo.activity;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.MmInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest {

    @Test
    public void feedPagesOnScrollAndOpensHomePageAndImages() {
        // Resets the server's stub state first, so earlier tests cannot change what the feed
        // shows.
        stub("reset");
        FOMeinvDynamicActivity feed = Robolectric.buildActivity(FOMeinvDynamicActivity.class).setup().get();
        ListView list = feed.findViewById(R.id.fo_dynamic_list);
        // Rows appear only after the async load answers, so the test waits on the child count.
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getCount());
        View first = list.getChildAt(0);
        assertEquals("测试员", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("周末去爬山了", ((TextView) first.findViewById(R.id.content)).getText().toString());

        first.findViewById(R.id.avatar).performClick();
        Intent home = shadowOf(feed).getNextStartedActivity();
        assertEquals(FOPersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
        // The author travels as a serializable MmInfo under the extra key "51".
        assertEquals("tester", ((MmInfo) home.getSerializableExtra("51")).getDisplayAccount());

        GridView images = first.findViewById(R.id.imageGridView);
        // Clicks the second image; the intent carries position 1 and the list of image URLs.
        images.getChildAt(1).findViewById(R.id.image).performClick();
        Intent show = shadowOf(feed).getNextStartedActivity();
        assertEquals(1, show.getIntExtra("position", -1));
        assertTrue(show.getStringArrayListExtra("com.a51.fo.show").get(1).endsWith("b.png"));
        FOImageShowActivity viewer = Robolectric.buildActivity(FOImageShowActivity.class, show).setup().get();
        // The viewer must accept that intent and stay open.
        assertTrue(!viewer.isFinishing());

        // The fling runs inside the condition so it repeats each round until page two is appended
        // and the count reaches 20; one fling may not reach the end of the list.
        idleUntil(() -> {
            list.fling(3000);
            return list.getAdapter().getCount() == 20;
        });
    }
}
