/*
 * List adapter for the welfare screen that binds WelfareItem rows to item_welfare views and sends
 * claim requests. getView reuses each row view through a WelfareViewHolder kept as the view's tag.
 * An item with status 1 gets a claimed label; any other status gets a ClaimClickListener for that
 * item. claimReward puts the type into a map, passes it through RequestSigner.signWithUser and
 * posts the result. The response goes to ClaimCallback together with the clicked view.
 */
package com.a51.fo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.helper.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class WelfareAdapter extends BaseAdapter {
    final FOWelfareActivity      activity;
    private Context              context;
    private ArrayList            items;

    /**
     * The holder is shared across getView calls and refers only to the row currently being bound.
     */
    WelfareViewHolder                           holder   = null;

    public WelfareAdapter(
                          final FOWelfareActivity wa, final Context context, final ArrayList items) {
        this.activity = wa;
        this.context = context;
        this.items = items;
    }

    /**
     * Elements of the raw list are cast here, so any element that is not a WelfareItem throws
     * ClassCastException.
     */
    private WelfareItem getWelfareItem(final int position) {
        return (WelfareItem) items.get(position);
    }

    // Claims the welfare of the given type; the button view is updated on success
    void claimReward(final String type, final View view) {
        final Map params = new HashMap();
        params.put("type", type);
        final Map post = RequestSigner.signWithUser(params);
        HttpClient.sendRequest("https://game.example/app/weal/getweal/", post, new ClaimCallback(this, view));
    }

    @Override
    public final int getCount() {
        // The count comes from the activity's items list, while rows are read from the
        // constructor's list. Both must hold the same number of items, or getView indexes past the
        // end.
        return this.activity.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return getWelfareItem(position);
    }

    @Override
    public final long getItemId(final int position) {
        // Positions double as ids, so an id follows the position and not the item when the list
        // changes.
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView,
                              final ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            this.holder = new WelfareViewHolder(this);
            // Inflating with a null parent means the layout params of item_welfare's root are not
            // applied.
            itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_welfare, null);
            this.holder.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            this.holder.title = (TextView) itemView.findViewById(R.id.title);
            this.holder.desc = (TextView) itemView.findViewById(R.id.desc);
            this.holder.button = (Button) itemView.findViewById(R.id.reward);
            itemView.setTag(this.holder);
        } else {
            this.holder = (WelfareViewHolder) itemView.getTag();
        }
        final WelfareItem data = getWelfareItem(position);
        this.holder.title.setText(data.getTitle());
        this.holder.desc.setText(data.getDesc());
        // The button carries its row position as its tag.
        this.holder.button.setTag(position);
        // Status 1 marks an item as already claimed, so the button is made non-clickable instead
        // of getting a listener.
        if (data.getStatus() == 1) {
            this.holder.button.setText("已领取");
            this.holder.button.setClickable(false);
        } else {
            this.holder.button.setText("领取");
            // A new listener is created on every bind so that it always refers to this position's
            // item, even in a recycled row.
            this.holder.button.setOnClickListener(new ClaimClickListener(this,
                    data));
        }
        return itemView;
    }
}
