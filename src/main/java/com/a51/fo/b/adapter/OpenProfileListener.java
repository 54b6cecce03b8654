/*
 * Click handler that opens FOPersonalHomePageActivity for one user. The user id captured at
 * construction becomes the display account of a new MmInfo, which is passed under the extra key
 * "51".
 */
package com.a51.fo.b.adapter;

import android.content.Intent;
import android.view.View;

import com.a51.fo.account.MmInfo;
import com.a51.fo.activity.FOPersonalHomePageActivity;
import com.logging.core.Logger;

final class OpenProfileListener implements View.OnClickListener {
    final FeedAdapter feedAdapter;
    final String userId;

    OpenProfileListener(FeedAdapter feedAdapter, String userId) {
        this.feedAdapter = feedAdapter;
        this.userId = userId;
    }

    @Override public final void onClick(View view) {
        Logger.debug("", new Object[0]);
        Intent intent = new Intent(feedAdapter.context, FOPersonalHomePageActivity.class);
        MmInfo mmInfo = new MmInfo();
        mmInfo.setDisplayAccount(userId);
        intent.putExtra("51", mmInfo);
        feedAdapter.context.startActivity(intent);
    }
}
