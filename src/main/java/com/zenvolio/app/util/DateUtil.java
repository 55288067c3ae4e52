/*
 * Turns timestamps and durations into display strings. The relative labels build a DateInfo for
 * now and one for the target. They check isYesterday first, so the previous day still reads as
 * yesterday across a month or year boundary, then compare year, month and day from coarse to fine.
 * The duration helpers split a count into days, hours, minutes and seconds by integer division and
 * differ in input unit, padding and rounding. The formatter fields are static instances shared by
 * all callers.
 */
package com.zenvolio.app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	private static final SimpleDateFormat dateYmdFormat = new SimpleDateFormat(
			"yyyy年M月d日");
	private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat(
			"MM-dd");
	public static final SimpleDateFormat monthDayWeekTimeFormat = new SimpleDateFormat(
			"MM'月'dd'日 'EE HH:mm");
	public static final SimpleDateFormat monthDayWeekFormat = new SimpleDateFormat(
			"MM'月'dd'日 'EE");
	public static final SimpleDateFormat minuteFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	public static final SimpleDateFormat secondFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat dotDateFormat = new SimpleDateFormat(
			"yyyy.M.d");

	public static long getNow() {
		return System.currentTimeMillis();
	}

	/**
	 * 格式化时长，小于1000时按秒处理，否则按毫秒处理
	 */
	public static String formatDuration(int duration) {
		// Values under 1000 are taken as seconds and scaled up, so 65 and 65000 both become
		// "1:05".
		if (duration < 1000) {
			duration *= 1000;
		}
		String result = null;
		duration = duration / 1000;
		// A sub-second result is shown as one second, "00:01". Minutes are not padded, and hours
		// appear only when nonzero.
		if (duration == 0) {
			duration = 1;
		}
		int h = duration / 3600;
		int m = duration % 3600 / 60;
		int s = duration % 3600 % 60;
		result = (h == 0 ? "" : h + ":") + (m == 0 ? "00" : m) + ":"
				+ (s == 0 ? "00" : s < 10 ? 0 + "" + s : s);
		return result;
	}

	public static String formatMuteRemaining(long remaining) {
		String result = "";
		long min = remaining / 1000 / 60;
		long sec = remaining / 1000 % 60;

		// Under an hour, minutes round up when more than 30 seconds remain and never show 0 for
		// positive time: 90000 ms gives 1 minute, 91000 gives 2.
		if (min < 60) {
			long remainingTime = min == 0 && remaining > 0 ? 1 : sec > 30 ? min + 1
					: min;
			result = "禁言中，约" + remainingTime + "分钟";
		} else if (min < 1440) {
			// Hours round half up on the leftover minutes: 90 minutes gives 2 hours, 89 gives 1.
			int hour = (int) min / 60;
			int remainingTime = (int) min % 60 < 30 ? hour : hour + 1;
			result = "禁言中，约" + remainingTime + "小时";
		} else {
			// Days round up when 12 or more hours are left over: 3660 minutes (2 days 13 hours)
			// gives 3 days.
			int day = (int) min / 1440;
			day += (int) ((min % 1440) / 60) < 12 ? 0 : 1;
			result = "禁言中，约" + day + "天";
		}
		result += "后解禁";
		return result;
	}

	/**
	 * 格式化时间，参数为毫秒
	 */
	public static String formatClock(int duration) {
		String result = null;
		// Minutes and seconds are zero-padded and hours appear only when nonzero, so 3725000 gives
		// "1:02:05" and 65000 gives "01:05".
		duration /= 1000;
		int h = (duration / 3600);
		int m = (duration % 3600 / 60);
		int s = (duration % 3600 % 60);
		result = (h == 0 ? "" : h + ":")
				+ (m == 0 ? "00" : m < 10 ? 0 + "" + m : m)
				+ ":"
				+ (s == 0 ? "00" : s < 10 ? 0 + "" + s : s);
		return result;
	}

	public static String formatDurationDhm(long remaining) {
		String result = null;
		remaining /= 1000;
		long d = remaining / 86400;
		long h = remaining % 86400 / 3600;
		long m = remaining % 3600 / 60;
		long s = remaining % 3600 % 60;

		// Any leftover seconds round the minutes up, so 90500 ms gives "2分钟"; anything under one
		// second yields an empty string.
		m = s > 0 ? ++m : m;

		result = (d == 0 ? "" : d + "天") + (h == 0 ? "" : h + "小时")
				+ (m == 0 ? "" : m + "分钟");
		return result;
	}

	public static String formatClockWithZero(int duration) {
		String result = null;
		duration /= 1000;
		int h = (duration / 3600);
		int m = (duration % 3600 / 60);
		int s = (duration % 3600 % 60);
		// Same as formatClock except that an hour part is always present, so 65000 gives
		// "00:01:05".
		result = (h == 0 ? "00:" : h + ":")
				+ (m == 0 ? "00" : m < 10 ? 0 + "" + m : m)
				+ ":"
				+ (s == 0 ? "00" : s < 10 ? 0 + "" + s : s);
		return result;
	}

	/**
	 * 格式化时间为 (d)天(h)小时(m)分钟(s)秒形式，参数为毫秒
	 */
	public static String formatDurationFull(long remaining) {
		String result = null;
		remaining /= 1000;
		long d = remaining / 86400;
		long h = remaining % 86400 / 3600;
		long m = remaining % 3600 / 60;
		long s = remaining % 3600 % 60;
		// Zero parts are left out, so 3661000 gives "1小时1分钟1秒" and anything under a second gives
		// "".
		result = (d == 0 ? "" : d + "天") + (h == 0 ? "" : h + "小时")
				+ (m == 0 ? "" : m + "分钟") + (s == 0 ? "" : s + "秒");
		return result;
	}

	/**
	 * 格式化成 m:s 形式，参数为秒
	 */
	public static String formatMinuteSecond(int duration) {
		StringBuilder sb = new StringBuilder();
		// Both parts are padded to two digits, so 125 gives "02:05"; minutes above 99 are printed
		// in full.
		int m = (duration / 60);
		if (m != 0 && m >= 10) {
			sb.append(m);
		} else {
			sb.append("0" + m);
		}
		sb.append(":");
		int s = (duration % 60);
		if (s != 0 && s >= 10) {
			sb.append(s);
		} else {
			sb.append("0" + s);
		}
		return sb.toString();
	}

	/**
	 * 格式成 昨天 00:00 、 xx年xx月xx日 00:00
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String formatRelativeDayTime(long timestamp) {
		// Today shows only "HH:mm". Earlier dates in the same year show an unpadded "M月d日 HH:mm",
		// and other years add the year in front.
		String result = null;
		DateInfo nowInfo = new DateInfo(new Date());
		DateInfo din = new DateInfo(new Date(timestamp));
		if (isYesterday(timestamp)) {
			return "昨天 " + din.hourMinute;
		}
		if (nowInfo.year == din.year) {
			if (nowInfo.month == din.month) {
				if (nowInfo.day == din.day) {
					result = din.hourMinute;
				} else if ((nowInfo.day - din.day) == 1) {
					result = "昨天 " + din.hourMinute;
				} else {
					result = din.month + "月" + din.day + "日 " + din.hourMinute;
				}
			} else {
				result = din.month + "月" + din.day + "日 " + din.hourMinute;
			}
		} else {
			result = din.year + "年" + din.month + "月" + din.day + "日 "
					+ din.hourMinute;
		}
		return result;
	}

	/**
	 * 格式化成 00:00、 昨天、 xx月xx日、 xx年xx月xx日
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String formatRelativeDate(long timestamp) {
		// Same branching as formatRelativeDayTime, but only today's entries keep the time.
		String result = null;
		DateInfo nowInfo = new DateInfo(new Date());
		DateInfo din = new DateInfo(new Date(timestamp));
		if (isYesterday(timestamp)) {
			return "昨天";
		}
		if (nowInfo.year == din.year) {
			if (nowInfo.month == din.month) {
				if (nowInfo.day == din.day) {
					result = din.hourMinute;
				} else if ((nowInfo.day - din.day) == 1) {
					result = "昨天";
				} else {
					result = din.month + "月" + din.day + "日";
				}
			} else {
				result = din.month + "月" + din.day + "日";
			}
		} else {
			result = din.year + "年" + din.month + "月" + din.day + "日";
		}
		return result;
	}

	/**
	 * 格式成 昨天 00:00 、 xx年xx月xx日 00:00
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String formatRelativeDayTimeShort(long timestamp) {
		// Produces the same output as formatRelativeDayTime.
		DateInfo nowInfo = new DateInfo(new Date());
		DateInfo din = new DateInfo(new Date(timestamp));
		if (isYesterday(timestamp)) {
			return "昨天 " + din.hourMinute;
		}
		String result = null;
		if (nowInfo.year == din.year) {
			if (nowInfo.month == din.month) {
				if (nowInfo.day == din.day) {
					result = din.hourMinute;
				} else if ((nowInfo.day - din.day) == 1) {
					result = "昨天 " + din.hourMinute;
				} else {
					result = din.month + "月" + din.day + "日 " + din.hourMinute;
				}
			} else {
				result = din.month + "月" + din.day + "日 " + din.hourMinute;
			}
		} else {
			result = din.year + "年" + din.month + "月" + din.day + "日 "
					+ din.hourMinute;
		}
		return result;
	}

	/**
	 * 获取 2012-5-5 15:00 的通用格式
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String formatDateTimeStamp(long timestamp) {
		DateInfo din = new DateInfo(new Date(timestamp));
		return din.year + "-" + din.month + "-" + din.day + " "
				+ din.hourMinute;
	}

	/**
	 * 今天显示 上午/下午 加时间，其余显示 昨天、 M-d 或 yyyy-M-d
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String formatHalfDayLabel(long timestamp) {
		String result = "";
		DateInfo nowInfo = new DateInfo(new Date());
		DateInfo din = new DateInfo(new Date(timestamp));
		// A target hour of 12 or later counts as afternoon ("下午").
		String amOrPm = din.hour >= 12 ? "下午" : "上午";
		if (isYesterday(timestamp)) {
			return "昨天";
		}
		if (nowInfo.year == din.year) {
			if (nowInfo.month == din.month) {
				if (nowInfo.day == din.day) {
					result = amOrPm + din.hourMinute;
				} else if ((nowInfo.day - din.day) == 1) {
					result = "昨天";
				} else {
					// Month and day are not padded, so May 5 gives "5-5".
					result = din.month + "-" + din.day;
				}
			} else {
				result = din.month + "-" + din.day;
			}
		} else {
			result = din.year + "-" + din.month + "-" + din.day;
		}
		return result;
	}

	/**
	 * 格式化成 上午00:00 、 昨天上午00:00 、 5月5上午00:00 、 2012年5月5日
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String formatAmPmDateTime(long timestamp) {
		DateInfo nowInfo = new DateInfo(new Date());
		DateInfo din = new DateInfo(new Date(timestamp));
		String afternoon = "上午";
		if (din.hour >= 12) {
			afternoon = "下午";
		}
		if (isYesterday(timestamp)) {
			return "昨天" + afternoon + din.hourMinute;
		}
		String result = "";
		if (nowInfo.year == din.year) {
			if (nowInfo.month == din.month) {
				if (nowInfo.day == din.day) {
					result = afternoon + din.hourMinute;
				} else if ((nowInfo.day - din.day) == 1) {
					result = "昨天" + afternoon + din.hourMinute;
				} else {
					// No "日" follows the day here, unlike the other-year branch below.
					result = din.month + "月" + din.day + afternoon
							+ din.hourMinute;
				}
			} else {
				result = din.month + "月" + din.day + afternoon
						+ din.hourMinute;
			}
		} else {
			// Other years drop both the time and the half-day label.
			result = din.year + "年" + din.month + "月" + din.day + "日";
		}
		return result;
	}

	/**
	 * 将时间戳转化为 xx时间前 的表述
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String formatTimeAgo(long timestamp) {
		String result = null;
		Date now = new Date();
		long nowMillis = now.getTime();
		// Elapsed time is cut down to whole minutes and hours, so 59 seconds ago reads "刚刚" and
		// 119 minutes ago "1小时前". These apply only when the timestamp falls on today's date.
		long ago = nowMillis - timestamp;
		long min = (long) (ago / 1000 / 60);
		long hour = min / 60;
		DateInfo nowInfo = new DateInfo(now);
		DateInfo din = new DateInfo(new Date(timestamp));
		if (isYesterday(timestamp)) {
			return "昨天";
		}
		if (nowInfo.year == din.year) {
			if (nowInfo.month == din.month) {
				if (nowInfo.day == din.day) {
					if (min == 0) {
						result = "刚刚";
					} else if (hour == 0) {
						result = min + "分钟前";
					} else {
						result = hour + "小时前";
					}
				} else {
					if (nowInfo.day - din.day == 1) {
						result = "昨天";
					} else if (nowInfo.day - din.day < 7) {
						result = nowInfo.day - din.day + "天前";
					} else {
						result = din.month + "-" + din.day;
					}
				}
			} else {
				result = din.month + "-" + din.day;
			}
		} else {
			result = din.year + "-" + din.month + "-" + din.day;
		}
		return result;

	}

	/**
	 * 将日期转化为 今天，昨天，MM-dd，yyyy-MM-dd 形式
	 * 
	 * @param timeStamp
	 * @return
	 */
	public static String formatDayLabel(long timeStamp) {
		DateInfo nowInfo = new DateInfo(new Date());
		DateInfo din = new DateInfo(new Date(timeStamp));
		String result = "";
		if (isYesterday(timeStamp)) {
			return "昨天";
		}
		// Unlike the methods above, this path uses shortDateFormat, so days are zero-padded: May 5
		// gives "05-05", or "2012-05-05" in another year.
		if (nowInfo.year == din.year && nowInfo.month == din.month) {
			if (nowInfo.day == din.day) {
				result = "今天";
			} else if ((nowInfo.day - din.day) == 1) {
				result = "昨天";
			} else {
				result = shortDateFormat.format(new Date(timeStamp));
			}
		} else {
			if (nowInfo.year == din.year) {
				result = shortDateFormat.format(new Date(timeStamp));
			} else {
				result = din.year + "-" + shortDateFormat.format(new Date(timeStamp));
			}
		}
		return result;
	}

	public static String formatChineseDate(long timeStamp) {
		return dateYmdFormat.format(new Date(timeStamp));
	}

	/**
	 * Compares the year and day of year of now minus one day with those of the target, in the
	 * default time zone. On January 1, a timestamp from December 31 of the prior year therefore
	 * matches.
	 */
	private static boolean isYesterday(long timestamp) {
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		Calendar target = Calendar.getInstance();
		target.setTimeInMillis(timestamp);
		return yesterday.get(Calendar.YEAR) == target.get(Calendar.YEAR)
				&& yesterday.get(Calendar.DAY_OF_YEAR) == target
						.get(Calendar.DAY_OF_YEAR);
	}
}
