/*
 * Reads the newest and oldest stored message ids into the push message activity.
 * LoadMoreScrollListener later compares the oldest id with the paging cursor to decide whether
 * older messages remain. The DAO is given FOBaseActivity.currentActivity as context, not the held
 * activity.
 */
package com.a51.fo.activity.discover;

import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.message.MessageDao;
import com.util.log.Logger;

/**
 * 获取最新和最旧的消息ID
 */
final class LoadMessageIdsTask implements Runnable {
	final FOPushMessageActivity activity;
    
    LoadMessageIdsTask(FOPushMessageActivity foPushMessageActivity) {
        activity = foPushMessageActivity;
    }

    @Override
    public final void run() {
        activity.lastMessageId = MessageDao.getInstance().getLastMessageId(FOBaseActivity.currentActivity, "message_id");
        activity.oldestMessageId = MessageDao.getInstance().queryOldestMessageId(FOBaseActivity.currentActivity);
        Logger.debug((new StringBuilder()).append("oldestMessageId=").append(activity.oldestMessageId).append(",lastMessageId=").append(activity.lastMessageId).toString(), new Object[0]);
    }
}
