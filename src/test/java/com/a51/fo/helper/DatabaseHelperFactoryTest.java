package com.a51.fo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a51.fo.account.UserManager;
import com.a51.fo.chat.ChatDao;
import com.a51.fo.chat.ChatMessageBuilder;
import com.a51.fo.game.DownloadDao;
import com.a51.fo.game.GameDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperFactoryTest {
    @Test
    public void daosFindTheirTables() {
        assertTrue(UserManager.getInstance().saveUser("7", "name", "pwd") > 0);
        assertEquals("name", UserManager.getInstance().queryUser().get("username"));
        assertTrue(new DownloadDao().hasNoRecord("http://download.example/a.apk"));
        assertFalse(new GameDao().hasGame("com.example.game"));
        ChatDao chat = new ChatDao();
        chat.addMessage(new ChatMessageBuilder(1).setUid("7").setMessage("hi").setTime("2020-01-01 10:00:00").build());
        assertEquals(1, chat.getMessageList("7", 0).size());
    }
}
