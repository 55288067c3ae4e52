/*
 * Date helpers that work in the default time zone. daysBetween counts calendar days between two
 * millisecond timestamps from year and day-of-year, adding leap days from countLeapYears, which
 * relies on isLeapYear. The remaining methods parse and format timestamps, each with a fresh
 * SimpleDateFormat.
 */
package com.zenvolio.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtil {

	/**
	 * Shared by every daysBetween call, which resets it with setTimeInMillis before each read.
	 */
	private static Calendar calendar = Calendar.getInstance();

	/**
	 * 计算两个时间之间的天数
	 * 
	 * @param time1
	 *            毫秒时间戳
	 * @param time2
	 *            毫秒时间戳
	 * @return
	 */
	public static int daysBetween(long time1, long time2) {
		calendar.setTimeInMillis(time1);
		int year1 = calendar.get(calendar.YEAR);
		int day1 = calendar.get(calendar.DAY_OF_YEAR);
		calendar.setTimeInMillis(time2);
		int year2 = calendar.get(calendar.YEAR);
		int day2 = calendar.get(calendar.DAY_OF_YEAR);
		int total = 0;
		// Across years the count is whole years times 365, plus the day-of-year difference, plus
		// one per leap year from the earlier year up to the later; for 2020-12-31 (day 366) to
		// 2021-01-01 (day 1) that is 365 + 1 - 366 + 1 = 1.
		if (year1 == year2) {
			total = Math.abs(day2 - day1);
		} else if (year1 > year2) {
			total = Math.abs(year1 - year2) * 365 + day1 - day2;
			total += countLeapYears(year2, year1);
		} else {
			total = Math.abs(year1 - year2) * 365 + day2 - day1;
			total += countLeapYears(year1, year2);
		}
		// The two branches above mirror each other, so argument order does not matter, and a
		// non-positive total becomes 0.
		return total <= 0 ? 0 : total;
	}

	/**
	 * 计算两个年份间总共有多少个闰年
	 * 
	 * @param year1
	 * @param year2
	 * @return
	 */
	public static int countLeapYears(int year1, int year2) {
		if (year1 == year2) {
			return 0;
		}
		int leapYearCount = 0;
		int begin = 0;
		int end = 0;
		if (year1 > year2) {
			begin = year2;
			end = year1;
		} else {
			begin = year1;
			end = year2;
		}
		// Half-open range from the smaller year up to but not including the larger, so
		// countLeapYears(2019, 2021) counts only 2020.
		for (int i = begin; i < end; i++) {
			if (isLeapYear(i)) {
				leapYearCount++;
			}
		}
		return leapYearCount;
	}

	/**
	 * 判断是否是闰年
	 * 
	 * @param year
	 * @return
	 */
	public static boolean isLeapYear(int year) {
		// Gregorian rule: 2000 is a leap year, 1900 is not.
		return (year % 4 == 0 && year % 100 != 0 || year % 400 == 0);
	}

	/**
	 * 将 yyyy-MM-dd HH:mm 格式的时间解析为毫秒时间戳，解析失败返回0
	 * 
	 * @param stamp
	 * @return
	 */
	public static long parseDateTime(String stamp) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar cal = Calendar.getInstance();
		try {
			// Fields absent from the pattern, such as seconds, come out as zero.
			cal.setTime(formatter.parse(stamp));
			return cal.getTimeInMillis();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 获取 yyyy-MM-dd HH:mm格式的时间
	 * 
	 * @param millisTimestamp
	 *            毫秒时间戳
	 * @return
	 */
	public static String formatDateTime(long millisTimestamp) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date();
		date.setTime(millisTimestamp);
		return format.format(date);
	}

	/**
	 * 获取 yyyy-MM-dd格式的时间
	 * 
	 * @param millisTimestamp
	 *            毫秒时间戳
	 * @return
	 */
	public static String formatDate(long millisTimestamp) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		date.setTime(millisTimestamp);
		return format.format(date);
	}

	/**
	 * 获取 yyyy年MM月dd日 格式的时间
	 * 
	 * @param millisTimestamp
	 *            毫秒时间戳
	 * @return
	 */
	public static String formatChineseDateTime(long millisTimestamp) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		Date date = new Date();
		date.setTime(millisTimestamp);
		return format.format(date);
	}

	/**
	 * 将时间戳转换为 MM月dd日 格式
	 */
	public static String formatMonthDay(long timestamp) {
		SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
		Date date = new Date();
		date.setTime(timestamp);
		return format.format(date);
	}
}
