package com.a51.fo.chat;

import static org.junit.Assert.assertFalse;

import com.a51.fo.f.chat.ChatConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {
    @Test
    public void socketEventReachesAppListener() throws Exception {
        ChatConfig.serviceUrl = "http://chat.example";
        ChatSocket chat = new ChatSocket();
        chat.connected = true;
        chat.loggedIn = true;
        chat.getSocket().a("disconnect", new DisconnectListener(chat));
        chat.getSocket().socket.emit("disconnect", "io server disconnect");
        for (int i = 0; i < 250 && chat.connected; i++) Thread.sleep(20);
        assertFalse(chat.connected);
        assertFalse(chat.loggedIn);
    }
}
