/*
 * Supplies rows for the my games list. Each row shows a game's icon, its name, and its type with
 * its size in megabytes. Its button is bound to open that game through a fresh
 * MyGamesActionHandler. Row views are recycled through a view holder kept in the view's tag.
 */
package com.a51.fo.activity.gamebox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.GameInfo;
import com.a51.fo.helper.ImageLoaderHelper;

import java.util.ArrayList;

final class MyGamesAdapter extends BaseAdapter
{
    /**
     * May be null; getCount then reports zero.
     */
    private ArrayList games;
    FOMyGamesActivity activity;

    public MyGamesAdapter(FOMyGamesActivity activity, ArrayList games)
    {
        this.activity = activity;
        this.games = games;
    }

    @Override
    public final int getCount()
    {
        return (games != null) ? games.size() : 0;
    }

    @Override
    public final Object getItem(int position)
    {
        return games.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The position doubles as the id, so ids do not stay with a game if the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        MyGamesViewHolder holder;
        // Inflating the layout and finding child views happens only for new rows; recycled rows
        // take their holder from the tag set here.
        if(convertView == null)
        {
            holder = new MyGamesViewHolder(this, (byte) 0);
            convertView = LayoutInflater.from(FOBaseActivity.currentActivity).inflate(R.layout.fo_my_games_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.m_sales_item_img);
            holder.title = (TextView) convertView.findViewById(R.id.m_sales_item_title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.m_sales_item_brief);
            holder.info = (TextView) convertView.findViewById(R.id.m_sales_item_info);
            holder.actionButton = (Button) convertView.findViewById(R.id.game_download_button);
            convertView.setTag(holder);
        }
        else
        {
            holder = (MyGamesViewHolder) convertView.getTag();
        }
        
        GameInfo game = (GameInfo) games.get(position);
        // A new handler is made on every bind, including for recycled rows.
        DownloadActionHandler callback = new MyGamesActionHandler(this);
        ImageLoaderHelper.displayImage(
                game.getGameIcon(), holder.icon, FOBaseActivity.currentActivity, null
        );
        holder.title.setText(game.getGameName());
        String type = game.getGameType();
        // For type Puzzle and size 12 this gives "Puzzle 12M".
        holder.info.setText((new StringBuilder()).append(type).append(" ").append(game.getGameSize()).append("M").toString());
        // Every row gets an open button, whatever the game's download state.
        callback.bindOpenButton(holder.actionButton, FOBaseActivity.currentActivity, game);
        return convertView;
    }
}
