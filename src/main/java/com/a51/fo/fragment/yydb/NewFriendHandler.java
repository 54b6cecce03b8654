/*
 * Applies every UI change of FONewFriendFragment on the handler's thread, keyed by message numbers
 * sent from the friend callbacks. Feed type 1 uses the recycler view, with dataAdapter over
 * itemList. Feed type 2 uses the grid view, with friendAdapter over headerList. Messages 1 and 5
 * install adapters, 3 and 6 redraw after more rows arrive, 2 shows the load-failure text with a
 * retry prompt, and 4 swaps the header for the placeholder view.
 */
package com.a51.fo.fragment.yydb;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.a51.fo.b.adapter.ImageTextAdapter;

final class NewFriendHandler implements Handler.Callback {
    final FONewFriendFragment fragment;

    NewFriendHandler(FONewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Only the first success builds and attaches the adapter; later ones just notify
                // the adapter already in place.
                if (fragment.dataAdapter == null) {
                    fragment.dataAdapter = new FriendGridAdapter(fragment , fragment.context, fragment.itemList);
                    fragment.refreshRecyclerView.setAdapter(fragment.dataAdapter);
                } else {
                    fragment.dataAdapter.notifyDataSetChanged();
                }
                fragment.loadMoreLayout.setVisibility(View.GONE);
                break;
            case 2:
                fragment.loadMoreLayout.setVisibility(View.VISIBLE);
                fragment.loadingText.setText("加载失败，是不是没网了呢。。点击重新加载。。");
                fragment.loadingProgress.setVisibility(View.GONE);
                break;
            case 3:
                // Sent after rows are appended to itemList. It needs dataAdapter, which message 1
                // builds.
                fragment.dataAdapter.notifyDataSetChanged();
                break;
            case 4:
                fragment.headerView.setVisibility(View.GONE);
                fragment.placeholderView.setVisibility(View.VISIBLE);
                // Redraws whichever adapter belongs to the active feed type.
                if (fragment.feedType == 1) {
                    fragment.dataAdapter.notifyDataSetChanged();
                    break;
                }
                fragment.friendAdapter.notifyDataSetChanged();
                break;
            case 5:
                // A new adapter is built every time, including after a failure has cleared
                // headerList, in which case the grid shows no cells.
                fragment.friendAdapter = new ImageTextAdapter(fragment.context, fragment.headerList);
                fragment.gridView.setAdapter(fragment.friendAdapter);
                fragment.loadMoreLayout.setVisibility(View.GONE);
                fragment.loadingHeaderView.stopLoading();
                fragment.loadingHeaderView.setVisibility(View.GONE);
                break;
            case 6:
                fragment.loadingHeaderView.stopLoading();
                fragment.loadingHeaderView.setVisibility(View.GONE);
                fragment.friendAdapter.notifyDataSetChanged();
                // Scrolls the grid by thresholdPixels over 1000 ms to bring the newly appended
                // cells into view.
                fragment.gridView.smoothScrollBy(fragment.thresholdPixels, 1000);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
