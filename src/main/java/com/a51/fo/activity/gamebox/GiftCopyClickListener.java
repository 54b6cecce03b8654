/*
 * Copies the gift code, stored as the extra of the gift at a fixed list position, to the system
 * clipboard and confirms with a toast.
 */
package com.a51.fo.activity.gamebox;

import android.content.ClipboardManager;
import android.view.View;
import android.view.View.OnClickListener;

import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.game.GameItem;
import com.a51.fo.helper.ToastUtil;

final class GiftCopyClickListener implements OnClickListener
{
    GiftsAdapter adapter;
    int position;
    
    GiftCopyClickListener(GiftsAdapter adapter, int pos)
    {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View v)
    {
        ClipboardManager cmb = (ClipboardManager) adapter.activity.getSystemService("clipboard");
        // The list is read at click time, so a code set after this listener was created is still
        // copied.
        cmb.setText(((GameItem) adapter.gifts.get(position)).getExtra());
        ToastUtil.showToast(FOBaseActivity.currentActivity, "礼包码复制成功");
    }
}
