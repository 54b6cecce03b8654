/*
 * Handles message 1 for FOSearchFriendActivity by showing searchResults in the grid. It refreshes
 * an existing adapter, or creates and attaches a new one when none exists.
 */
package com.a51.fo.activity.friend;

import android.os.Handler;
import android.os.Message;

import com.a51.fo.b.adapter.ImageTextAdapter;
import com.logging.core.Logger;

final class FriendAdapterHandler
  implements Handler.Callback
{
  final FOSearchFriendActivity activity;
  
  FriendAdapterHandler(FOSearchFriendActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      // SearchResultCallback clears friendAdapter before sending, so a new search always goes to
      // the branch that creates an adapter.
      if (this.activity.friendAdapter != null)
      {
        Logger.debug("friendAdapter!=null,", new Object[0]);
        this.activity.friendAdapter.notifyDataSetChanged();
        break;
      }
      Logger.debug(" new friendAdapter,", new Object[0]);
      this.activity.friendAdapter = new ImageTextAdapter(this.activity, this.activity.searchResults);
      this.activity.userGrid.setAdapter(this.activity.friendAdapter);
      break;
    default:
      break;
    }
    // Returning false lets the Handler also run its own handleMessage.
    return false;
  }
}
