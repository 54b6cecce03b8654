/*
 * Shows or hides the discover fragment's icon from handler messages: a message with what 1 shows
 * it when arg1 is 1 and hides it otherwise.
 */
package com.a51.fo.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Discover处理回调类
 */
final class DiscoverHandlerCallback implements Handler.Callback {
    DiscoverHandlerCallback(FODiscoverFragment f) {
        this.fragment = f;
    }

    final FODiscoverFragment fragment;

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                int count = message.arg1;
                if (message.arg1 == 1) {
                    fragment.icon.setVisibility(View.VISIBLE);
                } else {
                    // Any other arg1, such as 0, hides the icon but keeps its layout space.
                    fragment.icon.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler still run its own handleMessage.
        return false;
    }
}
