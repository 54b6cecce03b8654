/*
 * Logs each app status change and reloads the my games list when the status is 1 or 2; any other
 * status is only logged.
 */
package com.a51.fo.activity.gamebox;

import com.a51.fo.callback.DownloadActionHandler;
import com.logging.core.Logger;

final class MyGamesBroadcastCallback extends DownloadActionHandler
{
    FOMyGamesActivity activity;

    MyGamesBroadcastCallback(FOMyGamesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onError(int status, String url)
    {
        Logger.log((new StringBuilder()).append("appStatusCallBack,").append(status).append(",").append(url).toString(), new Object[0]);
        if(1 == status || 2 == status)
        {
            activity.loadGames();
        }
    }

}
