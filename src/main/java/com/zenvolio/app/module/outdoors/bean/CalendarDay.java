/*
 * Holds a date as plain year, month and day fields, and converts between them and epoch
 * milliseconds through a Calendar in the device's default time zone, so results depend on that
 * zone.
 */
package com.zenvolio.app.module.outdoors.bean;

import java.util.Calendar;

/**
 * One calendar date; month counts from 0 as in java.util.Calendar.
 */
public class CalendarDay {
    public int year;
    public int month;
    public int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CalendarDay(long timeInMillis) {
        setTime(timeInMillis);
    }

    public void setTime(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Start of the day, local time.
     */
    public long getDateInMillis() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond that getInstance filled with the
        // current time; without it the result would carry the moment of the call.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /**
     * Day of the week, 1 (Sunday) to 7 (Saturday).
     */
    public int getWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
