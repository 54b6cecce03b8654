/*
 * Binds a list of LotteryItem records to rows of a lottery record list. getView inflates a row
 * once, caches its children in a LotteryRecordViewHolder stored as the view's tag, and reuses that
 * holder for recycled rows. Each bind fills the image, title, totals, progress and period, then
 * picks between a winner line and a remaining-count line.
 */
package com.a51.fo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.model.yydb.LotteryItem;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.StringUtil;

import java.util.List;

public final class LotteryRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list that is expected to hold only LotteryItem objects, since getView casts each
     * element.
     */
    private List records;

    public LotteryRecordAdapter(Context context, List records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public final int getCount() {
        return records.size();
    }

    @Override
    public final Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LotteryRecordViewHolder viewHolder;
        // A null convertView means no row is offered for reuse, so the layout is inflated and its
        // children are looked up once; recycled rows skip findViewById and read the holder from
        // the tag.
        if (convertView == null) {
            viewHolder = new LotteryRecordViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lottery_record_list_item, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.record_image);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.record_title);
            viewHolder.periodView = (TextView) convertView.findViewById(R.id.date);
            viewHolder.totalView = (TextView) convertView.findViewById(R.id.total_amount);
            viewHolder.remainingView = (TextView) convertView.findViewById(R.id.remaining_amount);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.purchase_amount);
            viewHolder.winnerView = (TextView) convertView.findViewById(R.id.winner_amount);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LotteryRecordViewHolder) convertView.getTag();
        }

        LotteryItem lotteryItem = (LotteryItem) getItem(position);
        // Only the first image URL is shown, so each item needs at least one image.
        ImageLoaderHelper.displayImage(StringUtil.formatUrl((String) lotteryItem.getImages().get(0)), viewHolder.imageView, context, null);
        viewHolder.titleView.setText(lotteryItem.getTitle());
        viewHolder.totalView.setText("总需" + lotteryItem.getTotalCount() + "人次");
        viewHolder.progressBar.setProgress(lotteryItem.getProgress());
        viewHolder.priceView.setText("本期夺宝" + lotteryItem.getJoinInfo().getCount() + "人次");
        viewHolder.periodView.setText("期数：" + lotteryItem.getPeriod() + "期");
        // A finished draw has award details and no remaining count; it shows the winner's name in
        // the remaining-count view and hides winnerView while keeping its space. Otherwise the
        // remaining count is shown. Both branches set visibility because a recycled row may still
        // carry the other state, and the null check comes first so getWinnerName is never reached
        // without details.
        if (lotteryItem.getAwardDetail() != null && lotteryItem.getRemainCount() == 0) {
            viewHolder.remainingView.setText("中奖者：" + lotteryItem.getAwardDetail().getWinnerName());
            viewHolder.winnerView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.winnerView.setVisibility(View.VISIBLE);
            viewHolder.remainingView.setText("剩余" + lotteryItem.getRemainCount() + "人次");
        }
        return convertView;
    }
}
