/*
 * Click listener that closes the game info page it was built with by calling finish on that
 * activity.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;
import android.view.View.OnClickListener;

final class GameInfoBackListener implements OnClickListener
{
    FOGameInfoPageActivity activity;
    GameInfoBackListener(FOGameInfoPageActivity activity2)
    {
        activity = activity2;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }

}
