/*
 * Click listener that closes the my games activity it holds by calling finish.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;
import android.view.View.OnClickListener;

final class MyGamesBackListener implements OnClickListener
{
    FOMyGamesActivity activity;
    
    MyGamesBackListener(FOMyGamesActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
