/*
 * Receives friend search results. It stores a non-empty list in the activity, clears the adapter
 * and asks the handler to rebuild the grid. An empty list shows a "not found" toast instead.
 */
package com.a51.fo.activity.friend;

import android.widget.Toast;

import com.a51.fo.callback.DataObserver;
import com.logging.core.Logger;

import java.util.List;

final class SearchResultCallback
  extends DataObserver
{
  final SearchEditorActionListener parent;
  
  SearchResultCallback(SearchEditorActionListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public final void onRangeRemoved(boolean done, List list, int start, int count)
  {
    Logger.debug("list:" + list.toString(), new Object[0]);
    if (list.size() > 0)
    {
      this.parent.activity.searchResults = list;
      // Clearing the adapter makes FriendAdapterHandler build a new one over the new list rather
      // than refresh the old one.
      this.parent.activity.friendAdapter = null;
      this.parent.activity.searchHandler.sendEmptyMessage(1);
    }
    else
    {
      // Network failures and bad replies also arrive here as empty lists, so they show this same
      // toast.
      Toast.makeText(this.parent.activity, "该帐号不存在", Toast.LENGTH_SHORT).show();
    }
  }
}
