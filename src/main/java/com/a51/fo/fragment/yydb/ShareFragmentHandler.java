/*
 * Applies share-list updates for FOYYDBShareFragment on the handler's thread. Message 1 builds a
 * ShareListAdapter over items and attaches it, and message 2 asks that adapter to redraw.
 */
package com.a51.fo.fragment.yydb;

import android.os.Handler;
import android.os.Message;

import com.a51.fo.adapter.ShareListAdapter;

final class ShareFragmentHandler implements Handler.Callback {
    final FOYYDBShareFragment fragment;

    ShareFragmentHandler(FOYYDBShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.adapter = new ShareListAdapter(fragment.context, fragment.items);
                fragment.listView.setAdapter(fragment.adapter);
                break;
            case 2:
                // There is no null check, so message 2 relies on message 1 having already set the
                // adapter.
                fragment.adapter.notifyDataSetChanged();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
