/*
 * Holds one push message row and turns its raw JSON and timestamps into display form. initMessage
 * parses the message by type into one MessageItem or a list. It rewrites releaseTime as a date
 * only and addTime as a relative time, then reports success. The parsed fields are complete only
 * after it returns true.
 */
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
	/**
	 * Filled only for type 0.
	 */
	public MessageItem singleItem;
	/**
	 * Filled only for type 1.
	 */
	public ArrayList items;

	public PushMessageRow() {
	}

	public PushMessageRow(int messageId, int messageType, String message, String releaseTime, String addTime) {
		this.messageId = messageId;
		this.messageType = messageType;
		this.message = message;
		this.releaseTime = releaseTime;
		this.addTime = addTime;
	}

	public final boolean initMessage() {
		if (message == null) {
			return false;
		}
		// Type 0 is one JSON object and type 1 an array. Any other type leaves both holders unset
		// and returns false.
		if (messageType == 0)
			singleItem = new MessageItem();
		else if (messageType == 1)
			items = new ArrayList();
		else {
			return false;
		}
		try {
			if (messageType == 0) {
				JSONObject json = new JSONObject(message);
				singleItem.title = JsonHelper.getString(json, "title", "");
				singleItem.imageUrl = StringUtil.normalizeUrl(JsonHelper.getString(json, "img", ""));
				singleItem.content = JsonHelper.getString(json, "content", "");
				singleItem.url = JsonHelper.getString(json, "url", "");
			} else {
				// Array entries carry no content field, unlike the single item; an empty array
				// yields an empty list and still succeeds.
				JSONArray array = new JSONArray(message);
				if (array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						MessageItem messageItem = new MessageItem();
						JSONObject item = (JSONObject)array.get(i);
						messageItem.title = JsonHelper.getString(item, "title", "");
						messageItem.imageUrl = StringUtil.normalizeUrl(JsonHelper.getString(item, "img", ""));
						messageItem.url = JsonHelper.getString(item, "url", "");
						items.add(messageItem);
					}
				}
			}
			// releaseTime must match yyyy-MM-dd HH:mm:ss. A null or differently shaped value
			// throws, is caught below and makes the method return false.
			this.releaseTime = new SimpleDateFormat("yyyy年MM月dd日").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(releaseTime));
			String str1 = addTime;
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String str2 = "";
			// A null or empty addTime becomes an empty string.
			if (str1 != null)
				if (!"".equals(str1)) {
					Date date = dateFormat.parse(str1);
					Calendar calendar = Calendar.getInstance();
					Calendar today = Calendar.getInstance();
					today.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
					today.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
					today.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
					today.set(Calendar.HOUR_OF_DAY, 0);
					today.set(Calendar.MINUTE, 0);
					today.set(Calendar.SECOND, 0);
					Calendar yesterday = Calendar.getInstance();
					yesterday.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
					yesterday.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
					// Calendar is lenient, so on the first of a month, day 0 rolls back to the
					// previous month's last day.
					yesterday.set(Calendar.DAY_OF_MONTH, -1 + calendar.get(Calendar.DAY_OF_MONTH));
					yesterday.set(Calendar.HOUR_OF_DAY, 0);
					yesterday.set(Calendar.MINUTE, 0);
					yesterday.set(Calendar.SECOND, 0);
					calendar.setTime(date);
					// A time after today's midnight shows only the text after the space; for
					// example, a value from today ending in 09:30 shows 09:30. A time between the
					// two midnights gets a fixed label before the time, and anything older gets
					// the full date with the time.
					if (calendar.after(today))
						str2 = str1.split(" ")[1];
					else if ((calendar.before(today)) && (calendar.after(yesterday)))
						str2 = "昨天 " + str1.split(" ")[1];
					else
						str2 = new SimpleDateFormat("yyyy年MM月d日 HH:mm").format(date);
				}
			this.addTime = str2;
			return true;
		} catch (Exception e) {
			Logger.debug("initMessage," + e.toString(), new Object[0]);
		}return false;
	}

	public final String toString() {
		return this.messageId + ",message_type=" + this.messageType + ",message=" + this.message + ",release_time=" + this.releaseTime + ",add_time=" + this.addTime;
	}
}
