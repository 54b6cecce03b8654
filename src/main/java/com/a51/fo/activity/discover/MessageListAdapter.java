/*
 * Supplies rows for the push message list in two layouts, chosen by each message's type: type 0 is
 * a single news row, and type 1 is a titled section with a grid of items. Each layout caches its
 * views in a holder stored as the view tag, so recycled rows skip findViewById. Section rows build
 * one GridItemHolder for each map in the activity's messageItems; each map pairs a view id with a
 * role. Clicks open FOWebViewActivity through NewsItemClickListener or NewsClickListener.
 */
package com.a51.fo.activity.discover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.model.bean.PushMessage;
import com.a51.fo.helper.ImageLoaderHelper;
import com.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息列表适配器
 */
final class MessageListAdapter extends BaseAdapter {
    /**
     * The constructor keeps the caller's list reference, so rows reflect whatever that list holds
     * when the adapter is next asked.
     */
    private ArrayList<PushMessage> messages;
    final FOPushMessageActivity activity;

    public MessageListAdapter(FOPushMessageActivity foPushMessageActivity, ArrayList<PushMessage> arraylist) {
        activity = foPushMessageActivity;
        messages = arraylist;
    }

    /**
     * Builds or rebinds a section row. The number of grid cells comes from messageItems, not from
     * the message, so cells beyond message.items are hidden.
     */
    private View getRowView(int i, View v, ViewGroup viewgroup) {
        if(v == null) {
            v = LayoutInflater.from(FOBaseActivity.currentActivity).inflate(R.layout.list_row_item_section, viewgroup, false);
            SectionHolder viewholder1 = new SectionHolder(this);
            viewholder1.title = (TextView) v.findViewById(R.id.title);
            // Each map sends a view id to a role: 0 is the container, 1 the image and 2 the label,
            // and other roles are skipped. For example, {idA: 0, idB: 1, idC: 2} fills one cell
            // holder.
            for (HashMap<Integer, Integer> hashMap : (ArrayList<HashMap<Integer, Integer>>) activity.messageItems) {
                GridItemHolder itemHolder = new GridItemHolder(this);
                for (Map.Entry<Integer, Integer> entry : hashMap.entrySet()) {
                    switch (entry.getValue()) {
                    case 0:
                        itemHolder.container = (RelativeLayout) v.findViewById(entry.getKey());
                        break;

                    case 1:
                        itemHolder.image = (ImageView) v.findViewById(entry.getKey());
                        break;

                    case 2:
                        itemHolder.label = (TextView) v.findViewById(entry.getKey());
                        break;

                    default:
                        break;
                    }
                }
                viewholder1.rows.add(itemHolder);
            }
            v.setTag(viewholder1);
        }
        if(v != null && v.getTag() instanceof SectionHolder) {
            SectionHolder viewholder = (SectionHolder) v.getTag();
            PushMessage message = getMessageAt(i);
            viewholder.title.setText(message.title);
            // A section with 2 items in a 4-cell layout shows cells 0 and 1 and sets cells 2 and 3
            // to GONE.
            for(int j = 0; j < viewholder.rows.size(); j++){
            	if (j >= message.items.size()) {
                    viewholder.rows.get(j).container.setVisibility(View.GONE);
                }else{
                	viewholder.rows.get(j).container.setVisibility(View.VISIBLE);
                	// Tagging the image with its URL before loading records which URL this
                	// recycled view is meant to show.
                	viewholder.rows.get(j).image.setTag(message.items.get(j).imageUrl);
                	if (viewholder.rows.get(j).image.getTag() != null && viewholder.rows.get(j).image.getTag().equals(message.items.get(j).imageUrl)) {
                        ImageLoaderHelper.displayImage(message.items.get(j).imageUrl, viewholder.rows.get(j).image, FOBaseActivity.currentActivity, null);
                    }
                	viewholder.rows.get(j).label.setText(message.items.get(j).title);
                    String url = message.items.get(j).url;
                    // A new listener on each bind makes a recycled cell open the current item's
                    // URL, not the one it showed before.
                    viewholder.rows.get(j).container.setOnClickListener(new NewsClickListener(viewholder, url));
                }
            }
        }
        return v;
    }

    private PushMessage getMessageAt(int i) {
        return (PushMessage) messages.get(i);
    }

    @Override
    public final int getCount() {
        // A null list reports zero rows.
        return messages != null ? messages.size(): 0;
    }

    @Override
    public final Object getItem(int i) {
        return getMessageAt(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when rows are inserted at the
        // front.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        // The value must be 0 or 1 to fall within getViewTypeCount; any other type makes getView
        // return null.
        return ((PushMessage) messages.get(i)).type;
    }

    @Override
    public final int getViewTypeCount() {
        // Matches the two layouts handled in getView, so the list recycles news rows and section
        // rows separately and a recycled view always has the matching holder.
        return 2;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        Logger.debug((new StringBuilder()).append("getItemViewType=").append(getItemViewType(i)).toString(), new Object[0]);
        switch (getItemViewType(i)) {
        case 0:
            if(view == null) {
                view = LayoutInflater.from(FOBaseActivity.currentActivity).inflate(R.layout.list_row_item_news, viewgroup, false);
                NewsItemHolder viewholder1 = new NewsItemHolder(this);
                viewholder1.title = (TextView) view.findViewById(R.id.title);
                viewholder1.container = (LinearLayout) view.findViewById(R.id.container);
                viewholder1.image = (ImageView) view.findViewById(R.id.image);
                viewholder1.source = (TextView) view.findViewById(R.id.source);
                viewholder1.time = (TextView) view.findViewById(R.id.time);
                viewholder1.summary = (TextView) view.findViewById(R.id.summary);
                view.setTag(viewholder1);
            }
            if(view != null && view.getTag() instanceof NewsItemHolder) {
                NewsItemHolder viewholder = (NewsItemHolder) view.getTag();
                PushMessage message = getMessageAt(i);
                viewholder.title.setText(message.title);
                viewholder.summary.setText(message.news.summary);
                viewholder.source.setText(message.news.source);
                viewholder.time.setText(message.time);
                viewholder.image.setTag(message.news.imageUrl);
                if (viewholder.image.getTag() != null && viewholder.image.getTag().equals(message.news.imageUrl)) {
                    ImageLoaderHelper.displayImage(message.news.imageUrl, viewholder.image, FOBaseActivity.currentActivity, null);
                }
                // A new listener on each bind makes the click use the message now shown in this
                // recycled row.
                viewholder.container.setOnClickListener(new NewsItemClickListener(viewholder, message));
            }
            break;
        case 1:
            // Section rows are built and bound in getRowView.
            view = getRowView(i, view, viewgroup);
            break;
        default:
            view = null;
            break;
        }
        return view;
    }
}
