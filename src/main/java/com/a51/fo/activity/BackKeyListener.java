/*
 * Intercepts the hardware back key and forwards it to the web view activity's goBack instead of
 * letting the default back handling run.
 */
package com.a51.fo.activity;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {

    final FOWebViewActivity activity;

    BackKeyListener(final FOWebViewActivity wa) {
        this.activity = wa;
    }

    @Override
    public final boolean onKey(final View v, final int keyCode,
                               final KeyEvent event) {
        // Only the ACTION_DOWN back event is consumed; the matching ACTION_UP and every other key
        // return false and pass on.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            activity.goBack();
            return true;
        }
        return false;
    }

}
