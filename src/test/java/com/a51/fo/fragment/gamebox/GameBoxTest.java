/*
 * Checks the game box home screen against the reset stub. Three grids (hot, all, news) and a
 * banner fill in asynchronously, each with a fixed count, and the first hot item's name is read
 * from a view built by its adapter. Two navigations follow, each by taking the started intent from
 * the shadow activity and building the target activity from it. The new-games header opens a
 * 12-item grid. The second news item opens a page whose title and tags text are checked.
 */
package com.a51.fo.fragment.gamebox;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import com.a51.fo.R;
import com.a51.fo.activity.gamebox.FOGameNewsActivity;
import com.a51.fo.activity.gamebox.FOGamesActivity;
import com.a51.fo.activity.gamebox.FONewGamesActivity;
import com.panxw.android.imageindicator.ImageIndicatorView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameBoxTest {
    @Test
    public void homeShowsBannerHotGamesFirstPageAndNews() {
        stub("reset");
        FOGamesActivity a = Robolectric.buildActivity(FOGamesActivity.class).setup().get();
        GridView hot = a.findViewById(R.id.fragment_game_main_gridview), all = a.findViewById(R.id.fragment_game_all_gridview),
                news = a.findViewById(R.id.fragment_game_news_gridview);
        // Only the news adapter is awaited; the hot and all counts below are read straight after
        // it, on the assumption that they are filled by then.
        idleUntil(() -> news.getAdapter() != null);
        assertEquals(4, hot.getAdapter().getCount());
        assertEquals(10, all.getAdapter().getCount());
        assertEquals(3, news.getAdapter().getCount());
        // The banner is not found by id; it is taken as the first child of the frame layout.
        ImageIndicatorView banner = (ImageIndicatorView) ((ViewGroup) a.findViewById(R.id.fragment_game_main_fl)).getChildAt(0);
        assertEquals(3, banner.getTotalCount());
        // getView with a null convertView inflates a fresh cell, so the title can be read without
        // the grid being laid out.
        TextView name = hot.getAdapter().getView(0, null, hot).findViewById(R.id.game_item_title);
        assertEquals("诛仙", name.getText().toString());
        a.findViewById(R.id.fragment_game_main_header_new_layout).performClick();
        FONewGamesActivity fresh = Robolectric.buildActivity(FONewGamesActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        GridView grid = fresh.findViewById(R.id.a51_gamegrid);
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 12);
        // Taps position 1, the second news item, with a null view, so the click must resolve the
        // item from its position alone.
        news.performItemClick(null, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        FOGameNewsActivity n = Robolectric.buildActivity(FOGameNewsActivity.class, next).setup().get();
        assertEquals("消消乐周末活动", ((TextView) n.findViewById(R.id.a51_news_thumbnail)).getText().toString());
        // trim() lets the tags text carry surrounding whitespace without failing the comparison.
        assertEquals("周末登录送体力。", ((TextView) n.findViewById(R.id.a51_news_tags)).getText().toString().trim());
    }
}
