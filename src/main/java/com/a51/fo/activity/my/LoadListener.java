/*
 * Receives notifications carrying a message batch and moves each one onto the activity's UI thread
 * as a ChatMessagesRunnable, passing the arguments unchanged.
 */
package com.a51.fo.activity.my;

import com.a51.fo.callback.NotifyCallback;

final class LoadListener implements NotifyCallback {
    final FOKFChatActivity activity;

    LoadListener(FOKFChatActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onNotify(Object... args) {
        activity.runOnUiThread(new ChatMessagesRunnable(this,args));
    }
}
