package com.a51.fo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageDaoTest {
    /**
     * The first %d is the message id, and the second goes into the title.
     */
    private static final String NEWS = "{\"message_id\":%d,\"message_type\":0,\"release_time\":\"2016-05-01 10:00:00\","
            + "\"add_time\":\"2016-05-01 10:00\",\"message\":{\"title\":\"t%d\",\"img\":\"\",\"content\":\"c\",\"url\":\"u\"}}";

    private static JSONArray pulled(int... ids) throws Exception {
        JSONArray list = new JSONArray();
        for (int id : ids) {
            list.put(new org.json.JSONObject(String.format(NEWS, id, id)));
        }
        return list;
    }

    @Test
    public void tracksNewestIdAndUnreadFlag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MessageDao dao = MessageDao.getInstance();
        // On an empty table, both the newest id and the unread flag read 0.
        assertEquals(0, dao.getLastMessageId(context, "message_id"));
        assertEquals(0, dao.getLastMessageId(context, "has_new"));

        assertEquals(2, dao.saveMessages(context, pulled(5, 7)));
        assertEquals(7, dao.getLastMessageId(context, "message_id"));
        assertEquals(1, dao.getLastMessageId(context, "has_new"));

        dao.resetMessageIdColumn(context, "has_new");
        assertEquals(0, dao.getLastMessageId(context, "has_new"));
        // Pulling id 7 again saves nothing and leaves the flag cleared, so duplicates are dropped
        // by message id.
        assertEquals(0, dao.saveMessages(context, pulled(7)));
        assertEquals(0, dao.getLastMessageId(context, "has_new"));

        // Of 7 and 9, only 9 is new. Saving it sets the unread flag again.
        assertEquals(1, dao.saveMessages(context, pulled(7, 9)));
        assertEquals(9, dao.getLastMessageId(context, "message_id"));
        assertEquals(1, dao.getLastMessageId(context, "has_new"));
        assertEquals(5, dao.queryOldestMessageId(context));

        // Messages newer than 5 are 7 and 9, reported with the newest id. Nothing newer than 9
        // gives an empty map, not an empty list.
        HashMap newer = dao.queryLastMessages(context, 5);
        assertEquals(9, newer.get("lastMessageId"));
        assertEquals(2, ((List) newer.get("list")).size());
        assertTrue(dao.queryLastMessages(context, 9).isEmpty());
        // One message older than 9 is 7, and oldMessageId is the oldest id on that page.
        HashMap<String, Object> page = dao.queryMessages(context, 9, 1);
        assertEquals(7, page.get("oldMessageId"));
        assertEquals(1, ((List) page.get("list")).size());
    }
}
