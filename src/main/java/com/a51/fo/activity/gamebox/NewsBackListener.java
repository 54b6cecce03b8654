/*
 * Click listener that closes the game news activity it holds by calling finish.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;
import android.view.View.OnClickListener;

final class NewsBackListener implements OnClickListener
{
    FOGameNewsActivity activity;

    NewsBackListener(FOGameNewsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }

}
