/*
 * When a DoneCallback reports completion, this posts a ChatDoneRunnable to the chat activity's UI
 * thread, so the reload runs where views may be changed.
 */
package com.a51.fo.activity.my;

import com.a51.fo.callback.DoneCallback;

final class MessageListener implements DoneCallback {
    final FOKFChatActivity activity;

    MessageListener(FOKFChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        // 重新加载
        activity.runOnUiThread(new ChatDoneRunnable(this));
    }
}
