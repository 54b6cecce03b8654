/*
 * Binds Participant entries to rows of a purchase list. getView inflates a row only when no
 * recycled view is offered and keeps its child views in a PurchaseViewHolder tag. It then shows
 * the participant's avatar, name, purchase count and join time.
 */
package com.a51.fo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.model.yydb.Participant;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.StringUtil;

import java.util.List;

public final class PurchaseAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list that is expected to hold only Participant objects, as getPurchase casts each
     * element.
     */
    private List purchases;

    public PurchaseAdapter(Context context, List purchases) {
        this.purchases = purchases;
        this.context = context;
    }

    private Participant getPurchase(int position) {
        return (Participant) purchases.get(position);
    }

    @Override
    public final int getCount() {
        return purchases.size();
    }

    @Override
    public final Object getItem(int position) {
        return getPurchase(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PurchaseViewHolder viewHolder;
        // Inflation and view lookups happen once per new row; recycled rows reuse the holder kept
        // in their tag.
        if (convertView == null) {
            viewHolder = new PurchaseViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_list_item, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.product_image);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.product_title);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.purchase_count);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.winning_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PurchaseViewHolder) convertView.getTag();
        }

        Participant participant = getPurchase(position);
        // The name is drawn in a fixed colour given as a hex string, which Color.parseColor turns
        // into an int on each bind.
        viewHolder.titleView.setTextColor(Color.parseColor("#1E90FF"));
        // The avatar URL goes through StringUtil.formatUrl before ImageLoaderHelper loads it into
        // the row's image view.
        ImageLoaderHelper.displayImage(StringUtil.formatUrl(participant.getAvatar()), viewHolder.imageView, context, null);
        viewHolder.titleView.setText(participant.getName());
        viewHolder.countView.setText("购买了" + participant.getCount() + "次");
        // The join time string is shown as given, with no formatting here.
        viewHolder.priceView.setText(participant.getJoinTime());
        return convertView;
    }
}
