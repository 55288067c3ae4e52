/*
 * Shows the host fragment's check-in and check-out dates as short weekday labels and opens a
 * date-range calendar when the check-in area is tapped. bind stores the host and must run before
 * any click, because onClick reads both times from it. Date text comes from formatDate, which
 * shares one static CalendarDay per class and overwrites it on each call before formatting.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolio.app.module.base.bnb.activity.CalendarDialogActivity;
import com.zenvolio.app.module.base.bnb.list.BnbDetailFragment;
import com.zenvolio.app.module.outdoors.bean.CalendarDay;
import com.zenvolio.app3013.R;

public class StayTimeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Monday-first labels set in the static block below; formatDate indexes them with getWeek
     * minus one, so getWeek has to stay in 1 to 7.
     */
    private static String[] weekNames;
    private View checkInLayout;
    private TextView checkInText;
    private TextView checkOutText;
    private BnbDetailFragment host;

    public StayTimeHolder(View itemView) {
        super(itemView);
        checkInLayout = itemView.findViewById(R.id.checkInLL);
        checkInText = (TextView) itemView.findViewById(R.id.checkInTv);
        checkOutText = (TextView) itemView.findViewById(R.id.checkOutTv);
        // Only the check-in area gets a listener; the check-out text is display only.
        checkInLayout.setOnClickListener(this);
    }

    public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.holder_bnb_stay_time, parent, false);
        return new StayTimeHolder(view);
    }

    private static CalendarDay calendarDay = null;

    /**
     * Example: a CalendarDay with month 11 and day 25 comes out as "12/25(", then the weekday
     * label, then ")  ", since 1 is added to the month field.
     */
    public static String formatDate(long value) {
        if (calendarDay == null) {
            calendarDay = new CalendarDay(value);
        } else {
            calendarDay.setTime(value);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(calendarDay.month + 1).append('/')
                .append(calendarDay.day).append('(')
                .append(weekNames[calendarDay.getWeek() - 1])
                .append(')').append("  ");
        return builder.toString();
    }

    public void bind(BnbDetailFragment host) {
        this.host = host;
        // Both calls reuse the shared CalendarDay; each string is fully built before the next call
        // resets it, so the two texts stay independent.
        checkInText.setText(formatDate(host.getCheckInTime()));
        checkOutText.setText(formatDate(host.getCheckOutTime()));
    }


    @Override
    public void onClick(View v) {
        // Seeds the calendar with both current dates and passes the host fragment with the
        // constants 1 and 102 unchanged.
        CalendarDialogActivity.startCalendarForResult(host.getCheckInTime(), host.getCheckOutTime(), host, 1, 102);
    }

    static {
        String[] weekName = new String[7];
        weekName[0] = "周一";
        weekName[1] = "周二";
        weekName[2] = "周三";
        weekName[3] = "周四";
        weekName[4] = "周五";
        weekName[5] = "周六";
        weekName[6] = "周日";
        weekNames = weekName;
    }
}
