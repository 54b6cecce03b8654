/*
 * Holds one pushed message. news starts as an empty News, so its fields can be set without a null
 * check.
 */
package com.a51.fo.model.bean;

import com.a51.fo.model.message.MessageItem;

import java.util.ArrayList;

public final class PushMessage {
	public String title;
	public String time;
	public int type;
	public ArrayList<MessageItem> items;
	public News news = new News();

	public static final class News {
		public String summary;
		public String source;
		public String imageUrl;
		public String url;
	}
}
