/*
 * On each click, fetches the activity detail for the owner's current yydb id and passes the item
 * to ClaimCallback, which reaches the owner through this listener.
 */
package com.a51.fo.definedview.yydbaward;

import android.view.View;

import com.a51.fo.f.treasure.TreasureApi;

final class ClaimClickListener implements View.OnClickListener {

    final YydbAwardView owner;

    ClaimClickListener(YydbAwardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        TreasureApi.fetchActivityDetail(owner.yydb.getId(), new ClaimCallback(this));
    }

}
