/*
 * Runs after RefreshResultCallback's successful fetchGoods. It stores the re-fetched item on the
 * owner, then opens FOYydbAwardActivity with that item under the "yydb" extra.
 */
package com.a51.fo.definedview.yydbaward;

import android.content.Intent;

import com.a51.fo.activity.userinfo.FOYydbAwardActivity;
import com.a51.fo.model.yydb.LotteryItem;
import com.a51.fo.callback.ItemCallback;

final class OpenAwardCallback implements ItemCallback {

    final YydbAwardView owner;

    OpenAwardCallback(YydbAwardView owner) {
        this.owner = owner;
    }

    @Override
    public void onItem(LotteryItem item) {
        owner.yydb = item;
        Intent intent = new Intent(owner.context, FOYydbAwardActivity.class);
        intent.putExtra("yydb", owner.yydb);
        owner.context.startActivity(intent);
    }
}
