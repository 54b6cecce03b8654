/*
 * Reads the stored value for the has_new category into the main activity's currentTabIndex and
 * shows the badge on the dis tab when that value is 1. It then registers the activity's handler
 * with MessageNotifier under the activity's name for later updates.
 */
package com.a51.fo.activity;

import com.a51.fo.message.MessageDao;
import com.a51.fo.message.MessageNotifier;
import com.a51.fo.definedview.FOTabBar;

final class HasNewCheckTask implements Runnable {

    final FOMainActivity activity;

    HasNewCheckTask(final FOMainActivity ma) {
        this.activity = ma;
    }

    @Override
    public final void run() {
        final String category = "has_new";
        activity.currentTabIndex = MessageDao.getInstance().getLastMessageId(
                activity, category);
        if (activity.currentTabIndex == 1) {
            ((FOTabBar) this.activity.tabBars.get("dis")).showBadge();
        }
        MessageNotifier.addListener("FOMainActivity", this.activity.handler);
    }
}
