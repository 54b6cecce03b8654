/*
 * Reacts to app status changes for the game shown on the info page by logging them and resetting
 * its action button. Status 1 turns the button into an open button. Statuses 2 and 3 turn it back
 * into a download button bound to the given url. Any other status is only logged.
 */
package com.a51.fo.activity.gamebox;

import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.callback.DownloadActionHandler;
import com.logging.core.Logger;

final class GameStatusReceiver extends DownloadActionHandler
{
    FOGameInfoPageActivity activity;
    DownloadActionHandler downloadHandler;
    
    GameStatusReceiver(FOGameInfoPageActivity activity, DownloadActionHandler downloadHandler)
    {
        this.activity = activity;
        this.downloadHandler = downloadHandler;
    }

    @Override
    public final void onError(int status, String url)
    {
        Logger.log((new StringBuilder()).append("appStatusCallBack,")
                .append(status).append(",").append(url).toString(), new Object[0]);
        // Status 1 zeroes the progress bar, sets game status 5 and binds the button to open the
        // game.
        if(1 == status)
        {
            activity.progressBar.setProgress(0);
            activity.actionView.setText("打开");
            activity.game.setGameStatus(5);
            this.downloadHandler.bindOpenButton(activity.actionView, FOBaseActivity.currentActivity, activity.game);
        }
        else if(2 == status)
        {
            activity.actionView.setText("立即下载");
            activity.game.setGameStatus(0);
            this.downloadHandler.bindDownloadButton(activity.actionView, activity.progressBar, url, FOBaseActivity.currentActivity, activity.game);
        }
        else if(3 == status)
        {
            activity.game.setGameStatus(0);
            activity.progressBar.setProgress(0);
            activity.actionView.setText("立即下载");
            this.downloadHandler.bindDownloadButton(activity.actionView, activity.progressBar, url, activity, activity.game);
        }
    }

}
