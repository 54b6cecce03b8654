/*
 * On each click, re-fetches the activity detail for the owner's yydb id so that ShareCallback acts
 * on the current share state.
 */
package com.a51.fo.definedview.yydbaward;

import android.view.View;

import com.a51.fo.f.treasure.TreasureApi;

final class ShareClickListener implements View.OnClickListener {

    final YydbAwardView owner;

    ShareClickListener(YydbAwardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        TreasureApi.fetchActivityDetail(owner.yydb.getId(), new ShareCallback(this));
    }

}
