/*
 * Forwards a click on one welfare row to the adapter's claimReward. It passes the key of the item
 * captured when the listener was built, together with the clicked view.
 */
package com.a51.fo.activity;

import android.view.View;

final class ClaimClickListener implements View.OnClickListener {

    ClaimClickListener(
                       final WelfareAdapter wa, final WelfareItem wi) {
        this.adapter = wa;
        this.item = wi;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.claimReward(this.item.getKey(), view);
    }

    final WelfareAdapter adapter;

    final WelfareItem    item;
}
