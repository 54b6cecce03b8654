/*
 * Applies item-list changes to FOYYDBFragment's grid on the handler's thread. Message 1 builds a
 * ProductGridAdapter over the shared items list and attaches it. Message 2 refreshes that adapter
 * and ends the swipe refresh. 0 and any other code are ignored.
 */
package com.a51.fo.fragment.yydb;

import android.os.Handler;
import android.os.Message;

import com.a51.fo.adapter.ProductGridAdapter;

final class FragmentMessageHandler implements Handler.Callback {
    final FOYYDBFragment fragment;

    FragmentMessageHandler(FOYYDBFragment fOYYDBFragment) {
        fragment = fOYYDBFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
            default:
                break;

            case 2:
                // Without an adapter, the refresh spinner is left running too.
                if (fragment.gridAdapter != null) {
                    fragment.gridAdapter.notifyDataSetChanged();
                    fragment.swipeRefresh.setRefreshing(false);
                }
                break;

            case 1:
                fragment.gridAdapter = new ProductGridAdapter(fragment.context, fragment.items);
                fragment.gridView.setAdapter(fragment.gridAdapter);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
