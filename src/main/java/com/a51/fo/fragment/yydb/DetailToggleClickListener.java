/*
 * Passes !flag to FOYYDBDetailFragment.showJoinRecord on click; flag is final, so a listener built
 * with true always requests false, and the reverse.
 */
package com.a51.fo.fragment.yydb;

import android.view.View;

final class DetailToggleClickListener implements View.OnClickListener {
    final FOYYDBDetailFragment fragment;
    final Boolean flag;
    DetailToggleClickListener(FOYYDBDetailFragment fragment, Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void onClick(View view) {
        FOYYDBDetailFragment.showJoinRecord(fragment, !flag);
    }
}
