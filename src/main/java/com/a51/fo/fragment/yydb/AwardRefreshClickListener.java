/*
 * Forwards a click on the view it is attached to into FOYYDBAwardFragment.submitAward, passing the
 * fragment captured when the listener was built.
 */
package com.a51.fo.fragment.yydb;

import android.view.View;

final class AwardRefreshClickListener implements View.OnClickListener {
    final FOYYDBAwardFragment fragment;

    AwardRefreshClickListener(FOYYDBAwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FOYYDBAwardFragment.submitAward(fragment);
    }
}
