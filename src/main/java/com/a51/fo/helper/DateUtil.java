package com.a51.fo.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// 聊天时间: "yyyy-MM-dd HH:mm:ss" <-> 毫秒, 显示为 今天 HH:mm / 昨天 HH:mm / yyyy年MM月d日 HH:mm
public final class DateUtil {

	/**
	 * Parses in the device's default time zone; a string that does not match the pattern throws
	 * ParseException.
	 */
	public static String toMillis(String time) throws ParseException {
		return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
	}

	/**
	 * Input that is not a number throws NumberFormatException.
	 */
	public static long parseMillis(String millis) {
		return Long.parseLong(millis);
	}

	public static String format(long millis) {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		long start = today.getTimeInMillis();
		Date date = new Date(millis);
		// Midnight of the current day is the cut-off: times from today show as plain HH:mm, with
		// no prefix.
		if (millis >= start)
			return new SimpleDateFormat("HH:mm").format(date);
		// The 24 hours before midnight get the 昨天 prefix, so at 10:00 a message from 23:30 the
		// previous night falls here.
		if (millis >= start - 24L * 3600 * 1000)
			return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
		return new SimpleDateFormat("yyyy年MM月d日 HH:mm").format(date);
	}
}
