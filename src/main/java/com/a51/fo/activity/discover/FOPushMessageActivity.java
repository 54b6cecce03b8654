/*
 * Push message list screen. onCreate sets up the title bar and list, builds five row templates,
 * starts LoadMessageIdsTask, loads the first page, then clears the new-message flag and registers
 * for new messages. Paging state lives in the fields: scrolling goes through
 * LoadMoreScrollListener, and loadMoreMessages starts LoadMessagesTask while messages remain.
 * onDestroy unregisters the listener under the same key used to register it.
 */
package com.a51.fo.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.message.MessageDao;
import com.a51.fo.message.MessageNotifier;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.helper.StringUtil;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 推送消息列表界面
 */
public class FOPushMessageActivity extends FOBaseActivity {

	ListView messageList;
	RelativeLayout emptyLayout;
	MessageListAdapter messageAdapter;
	ArrayList messageItems;

	// 是否还有更多消息
	boolean hasMoreMessages = true;
	/**
	 * Set to 1 while a load runs, and reset to 0 when there is nothing left to load.
	 */
	int loadingState = 0;
	int pageIndex = 0;
	int pageSize = 3;
	int lastMessageId = 0;
	/**
	 * This and oldestMessageId both start at Integer.MAX_VALUE, so at first only hasMoreMessages
	 * decides whether to load.
	 */
	int oldMessageId = Integer.MAX_VALUE;
	int oldestMessageId = Integer.MAX_VALUE;
	ArrayList messageIds = new ArrayList();
	Handler messageHandler = new Handler(new PushListHandler(this));
	Handler newMessageHandler = new Handler(new PushLoadHandler(this));

	final void startLoading() {
		loadingState = 1;
	}

	final void onMessagesLoaded() {
		hasMoreMessages = false;
	}

	final void loadMoreMessages() {

		Logger.debug("showMoreMessage,oldMessageId=" + oldMessageId
				+ ",oldestMessageId=" + oldestMessageId + ",lastMessageId="
				+ lastMessageId, new Object[0]);

		// A load still runs when hasMoreMessages is false if older ids remain. For example,
		// oldMessageId 40 with oldestMessageId 12 still loads, while 12 and 12 stop loading and
		// reset loadingState.
		if (hasMoreMessages || oldMessageId > oldestMessageId) {
			StringUtil.execute(this, new LoadMessagesTask(this));
		} else {
			loadingState = 0;
		}
	}

	/**
	 * 清除新消息标识并注册新消息监听
	 */
	final void announceNewMessage() {
		// 打开这个界面就清空一次新消息标识
		MessageDao.getInstance().resetMessageIdColumn(
				FOBaseActivity.currentActivity, "has_new");
		sendBroadcast(new Intent("com.a51.fo.newMessage"));
		// Registered under the class name. onDestroy removes the same key, so the two strings must
		// stay equal.
		MessageNotifier.addListener("FOPushMessageActivity", newMessageHandler);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_message);

		TextView titleView = (TextView) findViewById(R.id.title_text);
		Button backButton = (Button) findViewById(R.id.title_back);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);

		titleView.setText(R.string.push_message_title);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new FinishClickListener(this));

		messageList = (ListView) findViewById(R.id.push_message_list);
		messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
		messageList.setOnScrollListener(new LoadMoreScrollListener(this));
		messageItems = new ArrayList();
		HashMap item1 = new HashMap();
		// Each template maps a row's container, image and label view ids to positions 0, 1 and 2,
		// and all five rows are built the same way.
		item1.put(R.id.row1_container, 0);
		item1.put(R.id.row1_image, 1);
		item1.put(R.id.row1_label, 2);
		messageItems.add(item1);
		HashMap item2 = new HashMap();
		item2.put(R.id.row2_container, 0);
		item2.put(R.id.row2_image, 1);
		item2.put(R.id.row2_label, 2);
		messageItems.add(item2);
		HashMap item3 = new HashMap();
		item3.put(R.id.row3_container, 0);
		item3.put(R.id.row3_image, 1);
		item3.put(R.id.row3_label, 2);
		messageItems.add(item3);
		HashMap item4 = new HashMap();
		item4.put(R.id.row4_container, 0);
		item4.put(R.id.row4_image, 1);
		item4.put(R.id.row4_label, 2);
		messageItems.add(item4);
		HashMap item5 = new HashMap();
		item5.put(R.id.row5_container, 0);
		item5.put(R.id.row5_image, 1);
		item5.put(R.id.row5_label, 2);
		messageItems.add(item5);

		// Message ids are requested before the first page load and before the new-message flag is
		// cleared.
		StringUtil.execute(this, new LoadMessageIdsTask(this));
		loadMoreMessages();
		announceNewMessage();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy, so newMessageHandler stays registered until then.
		MessageNotifier.removeListener("FOPushMessageActivity");
	}

}
