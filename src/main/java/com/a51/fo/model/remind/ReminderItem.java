/*
 * Serializable reminder with a title, an hour, a minute and an enabled flag. The two-argument
 * constructor sets the time to 0:00; the no-argument one leaves enabled null. toString omits
 * enabled.
 */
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

	public ReminderItem(String title, Boolean enabled) {
		this.id = 0;
		this.title = title;
		this.hour = 0;
		this.minute = 0;
		this.enabled = enabled;
	}

	public final String toString()
	{
		return "FORemindBean{id='" + this.id + '\'' + ", title='" + this.title + '\'' + ", hour='" + this.hour + '\'' + ", minute='" + this.minute + '\'' + '}';
	}
}
