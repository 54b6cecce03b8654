/*
 * Opens the detail screen for a tapped lottery record. The element of the fragment's items at the
 * tapped row is passed as the "yydb" extra.
 */
package com.a51.fo.fragment.yydb;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.a51.fo.activity.userinfo.FOYydbDetailActivity;
import com.a51.fo.model.yydb.LotteryItem;

final class MyItemClickListener implements AdapterView.OnItemClickListener {
    final FOYYDBMyFragment fragment;

    MyItemClickListener(FOYYDBMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(fragment.context, FOYydbDetailActivity.class);
        // A ListView counts any header views in i, so i matches items only while items backs the
        // adapter and the list has no headers.
        intent.putExtra("yydb", (LotteryItem) fragment.items.get(i));
        fragment.startActivity(intent);
    }
}
