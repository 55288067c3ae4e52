/*
 * Splits a Date into a numeric year, month (1 to 12), day and 24-hour hour, plus an "HH:mm"
 * string, all in the default time zone, for DateUtil's relative labels.
 */
package com.zenvolio.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 内部使用的时间类
 * 
 */
class DateInfo {
	int year;
	int month;
	int day;
	int hour;
	String hourMinute;// 18:05

	public DateInfo(Date date) {
		this.year = Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
		this.month = Integer.parseInt(new SimpleDateFormat("MM").format(date));
		this.day = Integer.parseInt(new SimpleDateFormat("dd").format(date));
		this.hour = Integer.parseInt(new SimpleDateFormat("HH").format(date));
		this.hourMinute = new SimpleDateFormat("HH:mm").format(date);
	}
}
