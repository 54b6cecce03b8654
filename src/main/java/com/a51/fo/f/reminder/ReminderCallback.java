/*
 * Receives the reminder-list response, turns its JSON array into reminder items via
 * ReminderManager.parseReminders and hands that list to the wrapped ListCallback.
 */
package com.a51.fo.f.reminder;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ListCallback;
import com.a51.fo.callback.ResponseCallback;
import com.logging.core.Logger;

import java.util.ArrayList;

final class ReminderCallback extends ResponseCallback {
    final ListCallback callback;

    ReminderCallback(ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResponse eventResult) {
        Logger.debug("response.error," + eventResult.error, new Object[0]);
        // Only errno 1 counts as success here. On any other value, or if parsing or onLoaded
        // throws, the callback is never invoked and the outcome is only logged.
        if (eventResult.errno == 1) {
            try {
                ArrayList result = ReminderManager.parseReminders(eventResult.jsonArray);
                Logger.debug("FORemind,remindFormat" + result.toString(), new Object[0]);
                callback.onLoaded(result);
            } catch (Exception e) {
                Logger.debug("FORemind Exception," + e.toString(), new Object[0]);
            }
        }
    }
}
