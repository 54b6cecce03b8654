/*
 * Sends the typed chat message when the keyboard action is the custom send id or IME_NULL, which
 * Android passes for an Enter key press.
 */
package com.a51.fo.activity.my;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.a51.fo.R;

final class EditorActionListener implements TextView.OnEditorActionListener {
    final FOKFChatActivity activity;

    EditorActionListener(FOKFChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == R.id.editor_action_send || actionId == EditorInfo.IME_NULL) {
            FOKFChatActivity.sendInputMessage(activity);
            // Returning true consumes the action; any other action id returns false and keeps the
            // default handling.
            return true;
        }
        return false;
    }
}
