package com.a51.fo.activity.my;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
    final FOHelpActivity activity;

    BackClickListener2(FOHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
