/*
 * Routes a click to FOYYDBDetailFragment.showParticipatePopup for the fragment captured at
 * construction.
 */
package com.a51.fo.fragment.yydb;

import android.view.View;

final class DetailActionClickListener implements View.OnClickListener {

    final FOYYDBDetailFragment fragment;
    DetailActionClickListener(FOYYDBDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FOYYDBDetailFragment.showParticipatePopup(fragment);
    }
}
