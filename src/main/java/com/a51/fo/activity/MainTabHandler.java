/*
 * Message handler for the main activity that shows or hides the badge on the dis tab.
 */
package com.a51.fo.activity;

import android.os.Handler;
import android.os.Message;

import com.a51.fo.definedview.FOTabBar;

final class MainTabHandler implements Handler.Callback {

    final FOMainActivity activity;

    MainTabHandler(final FOMainActivity ma) {
        this.activity = ma;
    }

    @Override
    public final boolean handleMessage(final Message arg0) {
        switch (arg0.what) {
        case 1:
            // Only message 1 is acted on: an arg1 of 1 shows the badge and any other arg1 hides
            // it. Returning false lets the Handler's own handling run too.
            if (arg0.arg1 == 1) {
                ((FOTabBar) this.activity.tabBars.get("dis")).showBadge();
            } else {
                ((FOTabBar) this.activity.tabBars.get("dis")).hideBadge();
            }
            break;

        default:
            break;
        }
        return false;
    }
}
