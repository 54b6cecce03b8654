/*
 * Checks that a scan started from the discover tab opens the capture screen for a result, and that
 * the scanned text comes back as a toast on the main screen. The test opens the tab and clicks the
 * scan entry. It then takes the intent that was started for a result and sends a result back
 * through the shadow with a codedContent extra.
 */
package com.a51.fo.activity;

import static com.a51.fo.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.a51.fo.R;
import com.a51.zxing.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FOMainActivityScanTest {

    @Test
    public void scannedTextFromDiscoverTabIsShownOnTheMainScreen() {
        FOMainActivity main = Robolectric.buildActivity(FOMainActivity.class).setup().get();
        main.findViewById(R.id.fo_tab_bar_dis).performClick();
        // The discover content is not in the hierarchy right after the tab click, so the test
        // polls until the entry view exists before clicking it.
        idleUntil(() -> main.findViewById(R.id.discover_scan_entry) != null);
        main.findViewById(R.id.discover_scan_entry).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "fo://scan/42"));
        assertEquals("fo://scan/42", ShadowToast.getTextOfLatestToast());
    }
}
