/*
 * Click listener that finishes the login activity it was built with, whatever view was clicked.
 */
package com.a51.fo.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    FinishClickListener(final FOLoginActivity la) {
        this.activity = la;
    }

    @Override
    public final void onClick(final View v) {
        this.activity.finish();
    }

    final FOLoginActivity activity;
}
