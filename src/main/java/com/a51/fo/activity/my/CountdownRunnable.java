/*
 * Runnable that calls refreshSendCodeButton on its FOFindPasswordActivity each time it runs.
 */
package com.a51.fo.activity.my;

final class CountdownRunnable implements Runnable {
    final FOFindPasswordActivity activity;

    CountdownRunnable(FOFindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshSendCodeButton();
    }
}
