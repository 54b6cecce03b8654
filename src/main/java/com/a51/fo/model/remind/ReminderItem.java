package com.a51.fo.model.remind;

import java.io.Serializable;

public final class ReminderItem implements Serializable
{
	public int id;
	public String title;
	public int hour;
	public int minute;
	public Boolean enabled;

	public ReminderItem()
	{
	}

	public ReminderItem(String paramString, Boolean paramBoolean) {
		this.id = 0;
		this.title = paramString;
		this.hour = 0;
		this.minute = 0;
		this.enabled = paramBoolean;
	}

	public final String toString()
	{
		return "FORemindBean{id='" + this.id + '\'' + ", title='" + this.title + '\'' + ", hour='" + this.hour + '\'' + ", minute='" + this.minute + '\'' + '}';
	}
}
