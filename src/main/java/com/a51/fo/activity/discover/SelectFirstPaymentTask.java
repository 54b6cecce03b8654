/*
 * Checks the first pay channel row and stores its PayType as the activity's payChannel. The list
 * must already have at least one laid-out child when this runs, otherwise getChildAt(0) is null.
 */
package com.a51.fo.activity.discover;

import android.widget.RadioButton;

import com.a51.fo.R;
import com.a51.fo.account.PayType;

/**
 * 选择第一个支付方式的任务类<br/>
 */
final class SelectFirstPaymentTask implements Runnable {
    final FOMbActivity activity;
    
    SelectFirstPaymentTask(FOMbActivity fombactivity) {
    	activity = fombactivity;
    }

    @Override
    public final void run() {
        ((RadioButton) activity.payChannelList.getChildAt(0).findViewById(R.id.radioButton)).setChecked(true);
        // Sets the list's own check state as well as the radio button inside the row.
        activity.payChannelList.setItemChecked(0, true);
        activity.payChannel = (PayType) activity.payChannelAdapter.getItemMap(0).get("key");
    }
}
