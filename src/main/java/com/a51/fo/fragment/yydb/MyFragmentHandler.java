/*
 * Applies list updates for FOYYDBMyFragment on the handler's thread. Message 1 creates a
 * LotteryRecordAdapter over items and attaches it to the list view. Message 2 asks an existing
 * adapter to redraw.
 */
package com.a51.fo.fragment.yydb;

import android.os.Handler;
import android.os.Message;

import com.a51.fo.adapter.LotteryRecordAdapter;

final class MyFragmentHandler implements Handler.Callback {
    final FOYYDBMyFragment fragment;

    MyFragmentHandler(FOYYDBMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.adapter = new LotteryRecordAdapter(fragment.context, fragment.items);
                fragment.listView.setAdapter(fragment.adapter);
                break;
            case 2:
                // A message 2 that arrives before any message 1 finds no adapter and changes
                // nothing.
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                    break;
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}
