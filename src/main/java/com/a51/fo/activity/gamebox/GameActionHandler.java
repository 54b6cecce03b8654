/*
 * Ties a DownloadActionHandler to one game info page, keeping that activity so the handler can
 * reach it.
 */
package com.a51.fo.activity.gamebox;

import com.a51.fo.callback.DownloadActionHandler;

final class GameActionHandler extends DownloadActionHandler
{
    FOGameInfoPageActivity activity;
    
    GameActionHandler(FOGameInfoPageActivity activity)
    {
        this.activity = activity;
    }
}
