/*
 * Relays new-message signals on the main thread: a what=1 sent to the singleton is forwarded to
 * every registered Handler. Listeners are keyed by string, so adding a second Handler under the
 * same key replaces the first. The map is concurrent, so listeners can be registered from other
 * threads while handleMessage iterates over it.
 */
package com.a51.fo.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.a51.fo.FOApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 新消息通知: what=1 时读取 has_new, 以 arg1 转发给注册的界面 Handler
 */
public final class MessageNotifier extends Handler {

    private static final Map<String, Handler> listeners = new ConcurrentHashMap<String, Handler>();
    private static MessageNotifier instance = null;

    private MessageNotifier() {
        super(Looper.getMainLooper());
    }

    /**
     * Lazily builds the one instance bound to the main looper; the method is synchronized so that
     * two threads cannot each create one.
     */
    public static synchronized Handler getInstance() {
        if (instance == null) {
            instance = new MessageNotifier();
        }
        return instance;
    }

    public static void addListener(String key, Handler handler) {
        listeners.put(key, handler);
    }

    public static void removeListener(String key) {
        listeners.remove(key);
    }

    public static void clearListeners() {
        listeners.clear();
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            int hasNew = MessageDao.getInstance().getLastMessageId(FOApplication.context, "has_new");
            for (Handler handler : listeners.values()) {
                handler.obtainMessage(1, hasNew, 0).sendToTarget();
            }
        }
    }
}
