/*
 * Timer task that lowers the trans activity's counter by one on each run. Once the counter drops
 * below zero, it cancels the timer and goes to the main screen; from 2, the third run navigates.
 */
package com.a51.fo.activity;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {

    CountdownTask(final FOTransActivity ta) {
        activity = ta;
    }

    @Override
    public final void run() {
        activity.counter--;
        if (activity.counter < 0) {
            activity.timer.cancel();
            activity.goToMain();
        }
    }

    final FOTransActivity    activity;
}
