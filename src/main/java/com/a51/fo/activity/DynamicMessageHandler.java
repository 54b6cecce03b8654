/*
 * Message handler for the dynamic feed activity. Message 1 creates a FeedAdapter over the shared
 * dataList and attaches it to the list view, messages 3 and 4 refresh that adapter, and any other
 * code, 2 included, does nothing.
 */
package com.a51.fo.activity;

import android.os.Handler;
import android.os.Message;

import com.a51.fo.b.adapter.FeedAdapter;

final class DynamicMessageHandler implements Handler.Callback {

    DynamicMessageHandler(
                          final FOMeinvDynamicActivity da) {
        this.activity = da;
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        switch (msg.what) {
        case 1:
            this.activity.adapter = new FeedAdapter(activity,
                    activity.dataList);
            this.activity.listView.setAdapter(this.activity.adapter);
            break;
        case 3:
            // Messages 3 and 4 require the adapter created by message 1 to exist already.
            this.activity.adapter.notifyDataSetChanged();
            break;
        case 4:
            this.activity.adapter.notifyDataSetChanged();
            break;

        default:
            break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    final FOMeinvDynamicActivity activity;

}
