/*
 * Applies push message list updates on the handler's thread for FOPushMessageActivity. Message 1
 * creates a new MessageListAdapter over messageIds. Message 2 refreshes the existing adapter and
 * keeps the list's scroll offset. Both cases hide the empty-state layout. PushLoadHandler sends
 * these messages after it loads data.
 */
package com.a51.fo.activity.discover;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.logging.core.Logger;

final class PushListHandler
  implements Handler.Callback
{
  final FOPushMessageActivity activity;
  
  PushListHandler(FOPushMessageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      Logger.debug("handleMessage 1", new Object[0]);
      this.activity.emptyLayout.setVisibility(View.GONE);
      // The adapter is rebuilt over the activity's current messageIds list.
      this.activity.messageAdapter = new MessageListAdapter(this.activity, this.activity.messageIds);
      this.activity.messageList.setAdapter(this.activity.messageAdapter);
      break;
    case 2:
      Logger.debug("handleMessage 2", new Object[0]);
      this.activity.emptyLayout.setVisibility(View.GONE);
      // The first visible position and its top pixel offset are captured before the refresh so the
      // view can be restored afterwards.
      int firstVisiblePosition = this.activity.messageList.getFirstVisiblePosition();
      View firstChild = this.activity.messageList.getChildAt(0);
      int top = 0;
      if (firstChild != null) {
        top = firstChild.getTop();
      }
      // This path needs messageAdapter to exist already, set by an earlier message 1.
      this.activity.messageAdapter.notifyDataSetChanged();
      // The restored position is shifted by pageIndex; for example, first visible position 3 with
      // pageIndex 10 selects row 13 at the same top offset.
      this.activity.messageList.setSelectionFromTop(firstVisiblePosition + this.activity.pageIndex, top);
      break;
    default:
      break;
    }
    return false;
  }
}
