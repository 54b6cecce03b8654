/*
 * Main-thread handler for the status screen. Message 4 builds a new NewStateAdapter over the
 * activity's items and sets it on the list. Message 5 refreshes the existing adapter and hides the
 * loading footer, and any other code is ignored.
 */
package com.a51.fo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class NewStateHandler extends Handler {

    final FONewStateActivity activity;

    NewStateHandler(FONewStateActivity activity) {

       this.activity=activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                activity.adapter = new NewStateAdapter(activity, activity.items, activity);
                activity.listView.setAdapter(activity.adapter);
                break;
            case 5:
                // Message 5 relies on message 4 having already created the adapter.
                activity.adapter.notifyDataSetChanged();
                activity.footerLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

}
