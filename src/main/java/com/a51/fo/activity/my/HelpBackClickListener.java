/*
 * Finishes the help activity passed in at construction whenever the view it is set on is clicked,
 * which closes that screen.
 */
package com.a51.fo.activity.my;

import android.view.View;

final class HelpBackClickListener implements View.OnClickListener {
    final FOHelpActivity activity;

    HelpBackClickListener(FOHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
