/*
 * Takes a new share list, stores it as the fragment's items by reference, and posts message 1 so
 * ShareFragmentHandler builds a fresh adapter over it.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.ListChangeCallback;

import java.util.List;

final class ShareListCallback implements ListChangeCallback {
    final FOYYDBShareFragment fragment;

    ShareListCallback(FOYYDBShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onListChanged(List list) {
        // A null list leaves items and the displayed list as they were.
        if (list != null) {
            fragment.items = list;
            fragment.handler.sendEmptyMessage(1);
        }
    }
}
