/*
 * Caches the child views of one lottery record row so LotteryRecordAdapter can rebind recycled
 * rows without looking them up again.
 */
package com.a51.fo.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class LotteryRecordViewHolder {
    public ImageView imageView;
    public TextView remainingView;
    public TextView priceView;
    public TextView periodView;
    public TextView totalView;
    public TextView titleView;
    public TextView winnerView;
    public ProgressBar progressBar;

    LotteryRecordViewHolder() {
    }
}
