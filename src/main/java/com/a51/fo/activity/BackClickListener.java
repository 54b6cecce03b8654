/*
 * Click listener that closes the given FOBaseActionBarActivity by calling finish on it when the
 * attached view is clicked.
 */
package com.a51.fo.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final FOBaseActionBarActivity activity;

    BackClickListener(FOBaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
