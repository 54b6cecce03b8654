/*
 * Binds a list of ChatMessage items to RecyclerView rows. Each message's type picks the row
 * layout, and binding sets the row's text, its send-progress indicator, long-click handling, a
 * time label relative to the previous message, and the avatar. Long clicks are reported through
 * the CodeCallback given at construction.
 */
package com.a51.fo.b.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a51.fo.R;
import com.a51.fo.account.UserManager;
import com.a51.fo.chat.ChatMessage;
import com.a51.fo.callback.CodeCallback;
import com.a51.fo.helper.DateUtil;

import java.text.ParseException;
import java.util.List;

import org.json.JSONObject;

public final class TimelineAdapter extends RecyclerView.Adapter {
    /**
     * Current user's info, read once when the adapter is built.
     */
    protected JSONObject extraData;
    Context context;
    public CodeCallback listener = null;
    private List items;

    public TimelineAdapter(Context context, List items, CodeCallback listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        extraData = UserManager.getUserInfo();
    }

    /**
     * The view type i is the message type returned by getItemViewType: 0 inflates the shared-item
     * layout and 1 inflates the received-item layout.
     */
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int i) {
        int layoutId = -1;
        switch (i) {
            case 0:
                layoutId = R.layout.item_shared;
                break;
            case 1:
                layoutId = R.layout.item_receive;
                break;
            default:
                break;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new TimelineViewHolder(this, view);
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,int position) {
        boolean progressVisible = true;
        TimelineViewHolder holder = (TimelineViewHolder)viewHolder;
        ChatMessage chatMessage = (ChatMessage) items.get(position);
        ChatMessage prevMessage = null;
        if (position > 0) {
            prevMessage = (ChatMessage) items.get(position - 1);
        }

        holder.setDateText(chatMessage.getMessage());
        // A status of 1 hides the progress indicator, and any other status shows it.
        if (chatMessage.getStatus() == 1) {
            progressVisible = false;
        }

        holder.setProgressVisible(Boolean.valueOf(progressVisible));
        holder.setupLongClick();
        // The item at position 0 has no predecessor, so it gets no time binding.
        if (prevMessage != null) {
            String prevMsgTime = "";
            String currentMsgTime = "";

            try {
                prevMsgTime = DateUtil.toMillis(prevMessage.getTime());
                currentMsgTime = DateUtil.toMillis(chatMessage.getTime());
            } catch (ParseException e1) {
                e1.printStackTrace();
            }

            holder.bindTime(currentMsgTime, prevMsgTime);
        }

        holder.bindAvatar(chatMessage.getMessageType());
    }

    @Override public final int getItemCount() {
        return items.size();
    }

    @Override public final int getItemViewType(int position) {
        // The values returned here must match the cases handled in onCreateViewHolder.
        return ((ChatMessage)items.get(position)).getMessageType();
    }
}
