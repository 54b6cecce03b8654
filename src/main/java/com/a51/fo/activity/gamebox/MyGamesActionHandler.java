/*
 * DownloadActionHandler created for each row by MyGamesAdapter, holding that adapter.
 */
package com.a51.fo.activity.gamebox;

import com.a51.fo.callback.DownloadActionHandler;

final class MyGamesActionHandler extends DownloadActionHandler
{
    MyGamesAdapter adapter;
    
    MyGamesActionHandler(MyGamesAdapter adapter)
    {
        this.adapter = adapter;
    }
}
