/*
 * Passes each received code, together with the activity held by HandlerCallback, to
 * FOKFChatActivity.confirmDeleteMessage.
 */
package com.a51.fo.activity.my;

import com.a51.fo.callback.CodeCallback;

final class ChatCodeCallback implements CodeCallback {
    final HandlerCallback handlerCallback;

    ChatCodeCallback(HandlerCallback handlerCallback){
        this.handlerCallback = handlerCallback;
    }

    @Override
    public final void onCode(int code) {
        FOKFChatActivity.confirmDeleteMessage(handlerCallback.activity, code);
    }
}
