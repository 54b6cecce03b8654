/*
 * Click listener that closes the FOGetBackPwdActivity it was created with by calling finish on
 * every click.
 */
package com.a51.fo.activity.my;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final FOGetBackPwdActivity activity;

    BackClickListener(FOGetBackPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
