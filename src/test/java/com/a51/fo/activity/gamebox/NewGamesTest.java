/*
 * Feeds the empty answer for a page past the end to three page-callback chains of
 * FONewGamesActivity. Each chain must clear the loading flag or hide the loading layout, so
 * another load can start afterwards.
 */
package com.a51.fo.activity.gamebox;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.a51.fo.game.GameApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewGamesTest {
    @Test
    public void aFailedPageLeavesTheListFreeToLoadAgain() {
        stub("reset");
        FONewGamesActivity a = Robolectric.buildActivity(FONewGamesActivity.class).setup().get();
        // The first page has to fill the grid with 12 items before the failure cases run.
        idleUntil(() -> a.gameGrid.getAdapter() != null && a.gameGrid.getAdapter().getCount() == 12);
        // page 3 is past the server's last page: its empty answer is what the app takes as a failed load
        a.loading = 1;
        a.loadingLayout.setVisibility(View.VISIBLE);
        GameApi.loadGamePage(3, new NewGamesPageCallback(new NewGamesScrollListener(a)));
        idleUntil(() -> a.loading == 0);
        assertEquals(View.GONE, a.loadingLayout.getVisibility());
        a.loading = 1;
        // The load-more chain must also reset loading to 0 after the empty answer.
        GameApi.loadGamePage(3, new NewGamesLoadMoreCallback(new NewGamesHandlerCallback(a)));
        idleUntil(() -> a.loading == 0);
        a.loadingLayout.setVisibility(View.VISIBLE);
        // The page loader shows the busy toast and hides the layout on the empty answer; the
        // loading flag is not checked on this path.
        GameApi.loadGamePage(3, new NewGamesPageLoader(a));
        idleUntil(() -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.loadingLayout.getVisibility());
    }
}
