/*
 * Handles the detail fetched after a share click by storing the item and its award detail on the
 * owner. It opens FOYydbAddShareActivity when the detail is not yet shared, and hides the owner's
 * share button when it is.
 */
package com.a51.fo.definedview.yydbaward;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.userinfo.FOYydbAddShareActivity;
import com.a51.fo.model.yydb.LotteryItem;
import com.a51.fo.callback.ItemCallback;

final class ShareCallback implements ItemCallback {

    final ShareClickListener clickListener;

    ShareCallback(ShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItem(LotteryItem item) {
        clickListener.owner.yydb = item;
        clickListener.owner.detail = clickListener.owner.yydb.getAwardDetail();
        if (!clickListener.owner.detail.isShared()) { // 未晒单
            Intent shareIntent = new Intent(clickListener.owner.context, FOYydbAddShareActivity.class);
            // Unlike the award screen, this screen gets only the item id under "yydb", not the
            // whole item.
            shareIntent.putExtra("yydb", clickListener.owner.yydb.getId());
            clickListener.owner.context.startActivity(shareIntent);
        } else {
            // 已晒单
            clickListener.owner.shareButton.setVisibility(View.INVISIBLE);
        }
    }
}
