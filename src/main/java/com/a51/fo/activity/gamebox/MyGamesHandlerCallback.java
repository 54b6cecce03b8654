/*
 * Reacts to messages posted to the my-games screen's handler: code 1 builds the adapter over the
 * activity's games and hooks it and a click listener to the list, 2 refreshes that adapter, and 3
 * shows an error toast.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.a51.fo.activity.base.FOBaseActivity;

final class MyGamesHandlerCallback implements Handler.Callback
{
    FOMyGamesActivity activity;

    MyGamesHandlerCallback(FOMyGamesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg)
    {
        // 1: games loaded, 2: list changed, 3: database error
        switch(msg.what)
        {
        case 1:
            activity.adapter = new MyGamesAdapter(activity, activity.games);
            activity.listView.setAdapter(activity.adapter);
            activity.listView.setOnItemClickListener(new MyGamesItemClickListener(this));
            break;

        case 2:
            // Needs a prior code 1 message, since the adapter is only created there.
            activity.adapter.notifyDataSetChanged();
            break;

        case 3:
            Toast.makeText(FOBaseActivity.currentActivity, "DB配置异常", Toast.LENGTH_SHORT).show();
            break;
        }
        // Returning false lets the Handler still run its own handleMessage after this callback.
        return false;
    }

}
