/*
 * Runnable wrapper that calls ActiveReporter.startReporting when run, so the start can be
 * scheduled.
 */
package com.a51.fo.account;

final class StartupTask implements Runnable {
    @Override
    public final void run() {
        ActiveReporter.startReporting();
    }
}
