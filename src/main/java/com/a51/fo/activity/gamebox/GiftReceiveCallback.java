/*
 * Handles the reply to a gift-code request made by GiftReceiveClickListener. On success it shows
 * the code in the row, marks the gift finished and stores the code as its extra. On failure it
 * toasts the returned message, or a fixed retry message when that is null.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;

import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.GameItem;
import com.a51.fo.helper.ToastUtil;

final class GiftReceiveCallback extends DownloadActionHandler
{
    GiftReceiveClickListener listener;
    
    GiftReceiveCallback(GiftReceiveClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onMessage(boolean success, String message)
    {
        if(success)
        {
            // An item already marked finished is left untouched, so a repeated success does not
            // overwrite its stored code.
            if(listener.gameItem.isFinished())
            {
                return;
            }
            listener.holder.myGiftView.setText("点击复制，礼包码：" + message);
            listener.holder.myGiftView.setVisibility(View.VISIBLE);
            GameItem item = (GameItem) listener.adapter.gifts.get(listener.position);
            item.markFinished();
            item.setExtra(message);
            listener.adapter.gifts.set(listener.position, item);
        }
        else
        {
            if(message != null)
            {
                ToastUtil.showToast(FOBaseActivity.currentActivity, message);
            }
            else
            {
                ToastUtil.showToast(FOBaseActivity.currentActivity, "网络繁忙，请稍候再试");
            }
        }
    }
}
