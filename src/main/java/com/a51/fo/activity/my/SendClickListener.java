/*
 * Click listener that sends its FOKFChatActivity's chat input through sendInputMessage, the same
 * path the keyboard send action uses.
 */
package com.a51.fo.activity.my;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
    final FOKFChatActivity activity;

    SendClickListener(FOKFChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FOKFChatActivity.sendInputMessage(activity);
    }
}
