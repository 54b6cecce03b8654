/*
 * Handles the activity detail fetched after a claim click by storing the returned item and its
 * award detail on the owning view, then branching on them. An id of 0 shows a failure toast. A
 * detail status other than 0 calls the owner's two bind methods. Otherwise the item type decides:
 * type 1 calls fetchGoods with ClaimResultCallback, type 3 calls it with RefreshResultCallback,
 * and types 2 and 4 open FOYydbAwardActivity.
 */
package com.a51.fo.definedview.yydbaward;

import android.content.Intent;
import android.widget.Toast;

import com.a51.fo.activity.userinfo.FOYydbAwardActivity;
import com.a51.fo.model.yydb.LotteryItem;
import com.a51.fo.callback.ItemCallback;
import com.a51.fo.f.treasure.TreasureGoodsApi;

final class ClaimCallback implements ItemCallback {

    final ClaimClickListener clickListener;

    ClaimCallback(ClaimClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItem(LotteryItem item) {
        // The owner's yydb and detail are overwritten before any check, so code that later reads
        // them on the same owner sees this item even when its id is 0.
        clickListener.owner.yydb = item;
        clickListener.owner.detail = clickListener.owner.yydb.getAwardDetail();
        if (clickListener.owner.yydb.getId() == 0) {
            Toast.makeText(clickListener.owner.context, "获取数据失败", Toast.LENGTH_LONG).show();
        } else {
            if (clickListener.owner.detail.getStatus() == 0) {
                switch (clickListener.owner.yydb.getType()) {
                case 1: // 领取
                    TreasureGoodsApi.fetchGoods(clickListener.owner.yydb.getId(),
                            new ClaimResultCallback(clickListener.owner));
                    break;
                case 2:
                case 4:
                    Intent intent = new Intent(clickListener.owner.context, FOYydbAwardActivity.class);
                    intent.putExtra("yydb", clickListener.owner.yydb);
                    clickListener.owner.context.startActivity(intent);
                    break;
                case 3:
                    TreasureGoodsApi.fetchGoods(clickListener.owner.yydb.getId(), new RefreshResultCallback(
                            clickListener.owner));
                    break;
                // Any other type does nothing.
                default:
                    break;
                }
            } else {
                // A non-zero status sends no request; both bind methods run after the detail above
                // has been stored on the owner.
                clickListener.owner.bindClaimButton();
                clickListener.owner.bindShareButton();
            }
        }
    }
}
