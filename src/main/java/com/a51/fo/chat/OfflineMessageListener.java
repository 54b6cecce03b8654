/*
 * Forwards the arguments of every "messages" event unchanged to ChatSocket's offline callback;
 * events that arrive while no callback is set are only logged.
 */
package com.a51.fo.chat;

import io.socket.emitter.Emitter;
import com.logging.core.Logger;

final class OfflineMessageListener implements Emitter.Listener {
    final ChatSocket chatSocket;

    OfflineMessageListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void call(Object... args) {
        Logger.debug("socket onOffLineMessage", new Object[0]);
        if(this.chatSocket.offlineCallback != null) {
            this.chatSocket.offlineCallback.onNotify(args);
        }

    }
}
