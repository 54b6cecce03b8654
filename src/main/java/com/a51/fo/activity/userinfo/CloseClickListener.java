/*
 * Closes the add-share screen by finishing the FOYydbAddShareActivity it was built with when the
 * bound view is clicked.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final FOYydbAddShareActivity activity;

    CloseClickListener(FOYydbAddShareActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
