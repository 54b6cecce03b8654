/*
 * Loads older chat history when the endless-scroll base class asks for more, anchored on a message
 * id from the shared ChatSocket list.
 */
package com.a51.fo.activity.my;

import android.support.v7.widget.LinearLayoutManager;

import com.a51.fo.chat.ChatMessage;
import com.a51.fo.chat.ChatSocket;
import com.a51.fo.callback.EndlessScrollListener;

final class ScrollListener extends EndlessScrollListener {
    final FOKFChatActivity activity;

    ScrollListener(FOKFChatActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // Scans from the last message backward and uses the first non-zero id, then stops.
        // Example: ids [12, 15, 0] skip index 2 and load from 15. If the list is empty or every id
        // is 0, nothing loads.
        for (int i = ChatSocket.getInstance().getMessages().size() - 1; i >= 0; i--) {
            ChatMessage message = (ChatMessage) ChatSocket.getInstance().getMessages().get(i);
            if (message.getId() != 0) {
                activity.loadMoreMessages(activity.userId, message.getId());
                break;
            }
        }
    }
}
