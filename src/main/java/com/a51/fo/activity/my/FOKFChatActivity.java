/*
 * Customer-service chat screen built on the ChatSocket singleton, which holds the shared in-memory
 * message list, the DAO and the socket. onCreate calls initMessages for the current uid, registers
 * callbacks for new messages, offline data and login, connects, and sets up a reversed
 * RecyclerView so position 0 is drawn at the bottom. Outgoing text goes through sendInputMessage
 * into addMessage, which stores it, inserts it at index 0, emits it and starts a cooldown through
 * handler10. Incoming messages take the same addMessage path without being emitted. onDestroy
 * disconnects the socket that onCreate connected.
 */
package com.a51.fo.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.a51.fo.R;
import com.a51.fo.account.UserManager;
import com.a51.fo.chat.ChatMessage;
import com.a51.fo.chat.ChatMessageBuilder;
import com.a51.fo.chat.ChatSocket;
import com.a51.fo.chat.ChatDao;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FOKFChatActivity extends FOBaseEmptyActivity implements View.OnLayoutChangeListener {

    RecyclerView.Adapter chatAdapter;
    String userId;
    RecyclerView messageList;
    /**
     * Cooldown counter used by tickSendCooldown: 3 means idle, and 2 down to 0 mean a cooldown is
     * in progress.
     */
    int retryCount = 3;
    EditText inputEdit;
    private View inputLayout;
    private ImageButton sendButton;
    /**
     * Its messages are handled by HandlerCallback on the thread that created the activity;
     * onCreate posts what=0 and every send posts what=2.
     */
    Handler handler10 = new Handler(new HandlerCallback(this));

    static void confirmDeleteMessage(FOKFChatActivity activity, int position) {
        // The row position is carried to DeleteMessageListener along with the activity.
        Logger.debug("确定删除" + position + "聊天记录", new Object[0]);
        ToastUtil.showConfirmDialog(activity, "确定删除该条聊天记录?", "确定", "取消",
                new DeleteMessageListener(activity, position));
    }

    /**
     * Builds a status-1 message from a server JSON object; a missing message or time field becomes
     * null, and a missing type becomes 0.
     */
    static void receiveMessage(FOKFChatActivity activity, JSONObject object) {
        String text = JsonHelper.getString(object, "message", null);
        String time = JsonHelper.getString(object, "time", null);
        JsonHelper.getInt(object, "is_reply", 1);
        int type = JsonHelper.getInt(object, "type", 0);
        ChatMessage message = new ChatMessageBuilder(type).setUid(activity.userId).setStatus(1)
                .setMessage(text).setTime(time).build();
        // Type-2 messages do not update the saved last time; every other type stores its timestamp
        // per user through ChatDao.saveLastTime.
        if (type != 2) {
            ChatSocket.getInstance();
            ChatDao.saveLastTime(activity.userId, time);
        }
        // Passing false means incoming messages are shown and stored but never emitted back.
        activity.addMessage(message, false);
    }

    /**
     * Only the message text is sent, under the key message; SendCallback is given this same
     * ChatMessage instance.
     */
    private void sendToServer(ChatMessage message) {
        final JSONObject data = new JSONObject();
        try {
            data.put("message", message.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ChatSocket.getInstance().getSocket().emit("message", new Object[]{data}, new SendCallback(this, message));
    }

    /**
     * Cleared when a cooldown starts and set again when it ends; sendInputMessage refuses to send
     * while it is false.
     */
    Boolean sendEnabled = true;

    private void addMessage(ChatMessage message, Boolean send) {
        // Messages of type 2 are not stored locally
        if (message.getMessageType() == 2) {
            message.clearMessageType();
        } else {
            int newId = ChatSocket.getInstance().chatDao.addMessage(message);
            // A negative id means the DAO did not store the row; the message is then dropped, so
            // it is neither shown nor sent.
            if (newId < 0) {
                Logger.debug("addMessage id<0", new Object[0]);
                return;
            } else {
                message.setId(newId);
            }
        }
        // Newest first: with the reversed layout, index 0 is the bottom row, and scrolling to 0
        // keeps it in view.
        ChatSocket.getInstance().getMessages().add(0, message);
        chatAdapter.notifyDataSetChanged();
        this.messageList.scrollToPosition(0);
        if (send) {
            sendToServer(message);
            // what=2 is posted after every send; the first tick moves retryCount from 3 to 2 and
            // disables sending.
            handler10.sendEmptyMessage(2);
        }
    }

    static void scrollMessageList(FOKFChatActivity activity) {
        activity.messageList.scrollToPosition(0);
    }

    // Advances the send cooldown; sending stays disabled while it runs.
    // Returns false once it has finished and sending is enabled again.
    static boolean tickSendCooldown(FOKFChatActivity activity) {
        // Example from idle: the ticks go 3→2 (sending off, returns true), 2→1 (true), 1→0 (true),
        // then 0→3 (sending on, returns false), so four ticks end one cooldown.
        boolean running = true;
        if (activity.retryCount == 3) {
            activity.retryCount--;
            activity.sendEnabled = false;
        } else if (activity.retryCount == 0) {
            activity.retryCount = 3;
            activity.sendEnabled = true;
            running = false;
        } else {
            activity.retryCount--;
        }
        return running;
    }

    static void sendInputMessage(FOKFChatActivity activity) {
        // Text is trimmed, so whitespace-only input counts as empty and only refocuses the field.
        String text = activity.inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            activity.inputEdit.requestFocus();
        } else if (!activity.sendEnabled) {
            Toast.makeText(activity, "您说话过快请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            // The field is cleared before the message is built; status 0 places the message among
            // those resendUnsentMessages re-emits.
            activity.inputEdit.setText("");
            // Formatted in the device's default time zone and locale.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            activity.addMessage(new ChatMessageBuilder(1).setUid(activity.userId).setStatus(0)
                    .setMessage(text).setTime(time).build(), true);
        }
    }

    /**
     * Re-emits every message in the shared list whose status is 0 or below; no status is changed
     * here.
     */
    static void resendUnsentMessages(FOKFChatActivity activity) {
        for (int index = 0; index < ChatSocket.getInstance().getMessages().size(); index++) {
            ChatMessage message = (ChatMessage) ChatSocket.getInstance().getMessages().get(index);
            if (message.getStatus() <= 0) {
                activity.sendToServer(message);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the value is already set when the base class
        // executes.
        contentLayoutId = R.layout.activity_fochat;
        super.onCreate(savedInstanceState);
        userId = UserManager.getUserValue("uid");
        ChatSocket.getInstance().initMessages(userId);
        ChatSocket.getInstance().setNewMessageCallback(new ChatListener(this));
        ChatSocket.getInstance().connect();
        ChatSocket.getInstance().setOfflineCallback(new LoadListener(this));
        ChatSocket.getInstance().setLoginListener(new MessageListener(this));

        messageList = (RecyclerView) findViewById(R.id.chat_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout plus stack-from-end: position 0, the newest message, is drawn at the
        // bottom, and a short list fills upward from the bottom edge.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);

        inputEdit = (EditText) findViewById(R.id.chat_input_edit);
        inputEdit.setOnEditorActionListener(new EditorActionListener(this));

        inputLayout = this.findViewById(R.id.chat_input_layout);
        // Example: a screen 1920 pixels tall gives a threshold of 640 pixels.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyboardThreshold = screenHeight / 3; //阀值设置为屏幕高度的1/3
        sendButton = (ImageButton) this.findViewById(R.id.chat_send_button);
        sendButton.setOnClickListener(new SendClickListener(this));
        inputLayout.addOnLayoutChangeListener(this);

        setTitleText("客服聊天");

        showDeleteButton();

        messageList.addOnScrollListener(new ScrollListener(this, layoutManager));
        // Posted once at startup; its handling lives in HandlerCallback.
        handler10.sendEmptyMessage(0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatSocket.getInstance().disconnect();
    }

    @Override
    protected final void onDeleteClicked() {
        super.onDeleteClicked();
        ToastUtil.showConfirmDialog(this, "确定删除聊天记录?", "确定", "取消", new ClearHistoryListener(this));
    }


    /**
     * Appends one DAO page to the end of the shared list, which the reversed view shows at the
     * top. The notified count is the smaller of the page size and 10: with 40 items already
     * present and 7 loaded, positions 40 to 46 are reported as inserted.
     */
    public final void loadMoreMessages(String userId, int page) {
        List<ChatMessage> moreMessages = ChatSocket.getInstance().chatDao.getMessageList(userId, page);
        if (moreMessages.size() > 0) {
            int start = ChatSocket.getInstance().getMessages().size();
            ChatSocket.getInstance().getMessages().addAll(moreMessages);
            int size = (moreMessages.size() < 10) ? moreMessages.size() : 10;
            chatAdapter.notifyItemRangeInserted(start, size);
            Logger.debug("moreMessages:" + moreMessages.toString(), new Object[0]);
        }
    }

    private int screenHeight = 0; //屏幕高度
    private int keyboardThreshold = 0; //软件盘阈值


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Reacts when the input bar's bottom rises by more than the threshold, as when the soft
        // keyboard opens; a zero bottom on either side is ignored. Example: with a threshold of
        // 640, a move from 1920 to 1100 gives 820, so the list scrolls to the newest message.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
            messageList.scrollToPosition(0);
        }
    }

}
