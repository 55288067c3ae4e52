/*
 * Calendar date filter that enables a day only if its weekday number appears in the weekdays
 * string; "0" enables every day.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.bean.CalendarDay;
import com.zenvolio.app.view.common.DateFilterCallback;

class WeekdayFilter implements DateFilterCallback {

    final ActivityJoinActivity activity;
    final String weekdays;

    WeekdayFilter(ActivityJoinActivity activity, String weekdays) {
        this.activity = activity;
        this.weekdays = weekdays;
    }

    @Override
    public boolean isDateEnabled(int year, int month, int day) {
        CalendarDay temp = new CalendarDay(year, month, day);
        if ("0".equals(weekdays)) {
            return true;
        } else {
            // This is a substring test: weekdays "135" enables days whose getWeek() is 1, 3 or 5.
            return weekdays.contains(String.valueOf(temp.getWeek()));
        }
    }
}
