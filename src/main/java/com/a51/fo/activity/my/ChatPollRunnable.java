/*
 * Asks FOKFChatActivity.tickSendCooldown about the shared activity and, only when it returns true,
 * sends empty message 2 to that activity's handler10.
 */
package com.a51.fo.activity.my;

final class ChatPollRunnable implements Runnable {
    final HandlerCallback handlerCallback;

    ChatPollRunnable(HandlerCallback handlerCallback) {
        this.handlerCallback = handlerCallback;
    }

    @Override
    public final void run() {
        if (FOKFChatActivity.tickSendCooldown(handlerCallback.activity)) {
            handlerCallback.activity.handler10.sendEmptyMessage(2);
        }
    }
}
