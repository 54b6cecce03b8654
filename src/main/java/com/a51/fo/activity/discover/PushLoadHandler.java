/*
 * Loads stored push messages for FOPushMessageActivity when it receives message 1 with arg1 equal
 * to 1. It queries MessageDao from lastMessageId and advances that id. The first batch replaces
 * messageIds and sends list message 1, and later batches are appended with list message 2. Each
 * non-empty result also calls announceNewMessage.
 */
package com.a51.fo.activity.discover;

import android.os.Handler;
import android.os.Message;

import com.logging.core.Logger;
import com.a51.fo.message.MessageDao;

import java.util.ArrayList;
import java.util.HashMap;

final class PushLoadHandler
  implements Handler.Callback
{
  final FOPushMessageActivity activity;
  
  PushLoadHandler(FOPushMessageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      // Any other arg1 value does nothing.
      if (message.arg1 == 1)
      {
        Logger.debug("lastMessageId=" + this.activity.lastMessageId, new Object[0]);
        HashMap result = MessageDao.getInstance().queryLastMessages(this.activity, this.activity.lastMessageId);
        // An empty result leaves every id and the list unchanged.
        if (result.size() > 0)
        {
          // The result must hold an Integer under "lastMessageId" and an ArrayList under "list".
          this.activity.lastMessageId = ((Integer)result.get("lastMessageId"));
          // With an empty list this is the first load, so oldMessageId and oldestMessageId start
          // at the newest id returned.
          if (this.activity.messageIds.size() == 0)
          {
            this.activity.oldMessageId = this.activity.lastMessageId;
            this.activity.oldestMessageId = this.activity.lastMessageId;
            this.activity.messageIds = ((ArrayList)result.get("list"));
            this.activity.messageHandler.sendEmptyMessage(1);
          }
          else
          {
            // Later batches are added to the end of the existing list, which the adapter from the
            // first load already holds.
            this.activity.messageIds.addAll((ArrayList)result.get("list"));
            this.activity.messageHandler.sendEmptyMessage(2);
          }
          this.activity.announceNewMessage();
        }
      }
      break;
    default:
      break;
    }
    return false;
  }
}
