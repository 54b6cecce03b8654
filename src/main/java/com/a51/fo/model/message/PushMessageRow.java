package com.a51.fo.model.message;

import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.StringUtil;
import com.common.log.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PushMessageRow
{
	public String addTime;
	public String message;
	public int messageId;
	public int messageType;
	public String releaseTime;
	public MessageItem singleItem;
	public ArrayList items;

	public PushMessageRow() {
	}

	public PushMessageRow(int paramInt1, int paramInt2, String paramString1, String paramString2, String paramString3) {
		this.messageId = paramInt1;
		this.messageType = paramInt2;
		this.message = paramString1;
		this.releaseTime = paramString2;
		this.addTime = paramString3;
	}

	public final boolean initMessage() {
		if (message == null) {
			return false;
		}
		if (messageType == 0)
			singleItem = new MessageItem();
		else if (messageType == 1)
			items = new ArrayList();
		else {
			return false;
		}
		try {
			if (messageType == 0) {
				JSONObject localJSONObject1 = new JSONObject(message);
				singleItem.title = JsonHelper.getString(localJSONObject1, "title", "");
				singleItem.imageUrl = StringUtil.normalizeUrl(JsonHelper.getString(localJSONObject1, "img", ""));
				singleItem.content = JsonHelper.getString(localJSONObject1, "content", "");
				singleItem.url = JsonHelper.getString(localJSONObject1, "url", "");
			} else {
				JSONArray localJSONArray = new JSONArray(message);
				if (localJSONArray.length() > 0) {
					for (int i = 0; i < localJSONArray.length(); i++) {
						MessageItem localMessageItem = new MessageItem();
						JSONObject localJSONObject2 = (JSONObject)localJSONArray.get(i);
						localMessageItem.title = JsonHelper.getString(localJSONObject2, "title", "");
						localMessageItem.imageUrl = StringUtil.normalizeUrl(JsonHelper.getString(localJSONObject2, "img", ""));
						localMessageItem.url = JsonHelper.getString(localJSONObject2, "url", "");
						items.add(localMessageItem);
					}
				}
			}
			this.releaseTime = new SimpleDateFormat("yyyy年MM月dd日").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(releaseTime));
			String str1 = addTime;
			SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String str2 = "";
			if (str1 != null)
				if (!"".equals(str1)) {
					Date localDate = localSimpleDateFormat.parse(str1);
					Calendar localCalendar1 = Calendar.getInstance();
					Calendar localCalendar2 = Calendar.getInstance();
					localCalendar2.set(1, localCalendar1.get(1));
					localCalendar2.set(2, localCalendar1.get(2));
					localCalendar2.set(5, localCalendar1.get(5));
					localCalendar2.set(11, 0);
					localCalendar2.set(12, 0);
					localCalendar2.set(13, 0);
					Calendar localCalendar3 = Calendar.getInstance();
					localCalendar3.set(1, localCalendar1.get(1));
					localCalendar3.set(2, localCalendar1.get(2));
					localCalendar3.set(5, -1 + localCalendar1.get(5));
					localCalendar3.set(11, 0);
					localCalendar3.set(12, 0);
					localCalendar3.set(13, 0);
					localCalendar1.setTime(localDate);
					if (localCalendar1.after(localCalendar2))
						str2 = str1.split(" ")[1];
					else if ((localCalendar1.before(localCalendar2)) && (localCalendar1.after(localCalendar3)))
						str2 = "昨天 " + str1.split(" ")[1];
					else
						str2 = new SimpleDateFormat("yyyy年MM月d日 HH:mm").format(localDate);
				}
			this.addTime = str2;
			return true;
		} catch (Exception localException) {
			Logger.debug("initMessage," + localException.toString(), new Object[0]);
		}return false;
	}

	public final String toString() {
		return this.messageId + ",message_type=" + this.messageType + ",message=" + this.message + ",release_time=" + this.releaseTime + ",add_time=" + this.addTime;
	}
}
