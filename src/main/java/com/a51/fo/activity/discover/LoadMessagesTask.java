/*
 * Loads one page of messages from the activity's cursor and merges it into the list. When
 * hasMoreMessages is set, the list is replaced and message 1 is sent. Otherwise the page is put in
 * front of the existing rows, message 2 is sent and loadingState is reset to 0.
 */
package com.a51.fo.activity.discover;

import com.a51.fo.model.bean.PushMessage;
import com.a51.fo.message.MessageDao;
import com.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 加载消息列表任务类<br/>
 */
final class LoadMessagesTask implements Runnable {
    final FOPushMessageActivity activity;

    LoadMessagesTask(FOPushMessageActivity foPushMessageActivity) {
        activity = foPushMessageActivity;
    }

    @Override
    public final void run() {
    	HashMap<String, Object> result = MessageDao.getInstance().queryMessages(activity, activity.oldMessageId, activity.pageSize);
    	// An empty result map leaves the cursor, the list and loadingState as they were.
    	if(result.size() > 0) {
            // Stores the cursor returned by the DAO so the next call queries the following page.
            activity.oldMessageId = (Integer) result.get("oldMessageId");
            if(activity.hasMoreMessages){
            	activity.messageIds = (ArrayList<PushMessage>) result.get("list");
            	Logger.debug((new StringBuilder()).append("list.size=").append(activity.messageIds.size()).toString(), new Object[0]);
                activity.messageHandler.sendEmptyMessage(1);
                activity.onMessagesLoaded();
            } else {
            	ArrayList<PushMessage> list = (ArrayList<PushMessage>) result.get("list");
                // pageIndex records how many rows were added; for example, a 10-item page sets it
                // to 10.
                activity.pageIndex = list.size();
                for(PushMessage item : list) {
                	// Inserting each item at index 0 reverses the page order: page [a, b, c] ends
                	// up as c, b, a ahead of the existing rows.
                	activity.messageIds.add(0, item);
                }
                activity.messageHandler.sendEmptyMessage(2);
                activity.loadingState = 0;
            }
    	}
    }
}
