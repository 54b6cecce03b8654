/*
 * Tests Promotion: markup and discount arithmetic for type 0, inactive results for a window in the
 * past or blank times, and the top-up screen hiding its promotion panel when the shared promotion
 * has ended.
 */
package com.a51.fo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.a51.fo.R;
import com.a51.fo.activity.discover.FOMbActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /**
     * Every field is put as a string, type and rate included, the same way the inline JSON below
     * writes them.
     */
    private static Promotion promotion(int type, int rate, String start, String end) throws Exception {
        return new Promotion(new JSONObject().put("type", "" + type).put("content", "活动").put("rate", "" + rate)
                .put("start_time", start).put("end_time", end));
    }

    @Test
    public void markupAppliesAndAPromotionEndsWithItsWindow() throws Exception {
        Promotion markup = promotion(0, 20, "2016-01-01 00:00:00", "2099-01-01 00:00:00");
        // Type 0 at rate 20: markup turns 50 into 60 (50 plus 20 percent), while discount leaves
        // 50 unchanged.
        assertEquals(60, markup.applyMarkup(50));
        assertEquals(50, markup.applyDiscount(50));
        assertEquals("(返20%)", markup.getRateText());

        Promotion ended = promotion(1, 15, "2016-01-01 00:00:00", "2016-02-01 00:00:00");
        assertFalse(ended.isInEffect());
        // Blank start and end times also count as not in effect.
        assertFalse(promotion(0, 20, "", "").isInEffect());
    }

    @Test
    public void topUpScreenHidesAnEndedPromotion() throws Exception {
        // getInstance sets a shared promotion, so reset before and after keeps this one from
        // leaking into other tests.
        Promotion.reset();
        Promotion.getInstance(new JSONObject("{\"type\":\"1\",\"content\":\"旧活动\",\"rate\":\"10\",\"start_time\":\"2016-01-01 00:00:00\",\"end_time\":\"2016-02-01 00:00:00\"}"));
        FOMbActivity mb = Robolectric.buildActivity(FOMbActivity.class).setup().get();
        assertEquals(View.GONE, mb.findViewById(R.id.promotion_panel).getVisibility());
        Promotion.reset();
    }
}
