/*
 * Starts a friend search when the user confirms input with the keyboard's search action or the
 * Enter key, and passes the results to SearchResultCallback.
 */
package com.a51.fo.activity.friend;

import android.view.KeyEvent;
import android.widget.TextView;

import com.logging.core.Logger;

final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final FOSearchFriendActivity activity;
  
  SearchEditorActionListener(FOSearchFriendActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    boolean handled = false;
    // Action id 4 is EditorInfo.IME_ACTION_SEARCH and key code 66 is KeyEvent.KEYCODE_ENTER.
    if ((actionId == 4) || ((event != null) && (event.getKeyCode() == 66)))
    {
      String user = this.activity.searchInput.getText().toString();
      Logger.debug("user," + user, new Object[0]);
      // the keyboard's search action may come without a key event
      if (event == null)
      {
        FOSearchFriendActivity.searchFriend(this.activity, user, new SearchResultCallback(this));
      }
      else
      {
        Logger.debug("event.getAction()," + event.getAction(), new Object[0]);
        switch (event.getAction())
        {
        // Action 1 is KeyEvent.ACTION_UP, so a single Enter press searches once, on release.
        case 1:
          FOSearchFriendActivity.searchFriend(this.activity, user, new SearchResultCallback(this));
          break;
        default:
          break;
        }
      }
      // Both the key-down and key-up events are consumed, including the key-down event that starts
      // no search.
      handled = true;
    }
    return handled;
  }
}
