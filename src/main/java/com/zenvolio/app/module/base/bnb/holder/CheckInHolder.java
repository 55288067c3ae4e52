/*
 * Shows one formatted date, read from the host fragment's getPackageDate, and opens a calendar
 * picker when the row is tapped. bind must run before any click, because onClick reads the host
 * that bind stores. formatDate uses one static CalendarDay and the static week-name table shared
 * by every instance, so each call overwrites that CalendarDay before it reads it.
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

public class CheckInHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Monday-first weekday labels filled by the static block; formatDate indexes them with getWeek
     * minus one, so getWeek has to return 1 to 7 or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String[] weekNames;
    private View checkInLayout;
    private TextView checkInText;
    private BnbDetailFragment host;

    public CheckInHolder(View itemView) {
        super(itemView);
        checkInLayout = itemView.findViewById(R.id.checkInLL);
        checkInText = (TextView) itemView.findViewById(R.id.checkInTv);
        checkInLayout.setOnClickListener(this);
    }

    public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.holder_bnb_only_stay_time, parent, false);
        return new CheckInHolder(view);
    }

    /**
     * Created on the first formatDate call and after that only reset with setTime.
     */
    private static CalendarDay calendarDay = null;

    /**
     * Builds "M/D(weekday)" followed by two spaces, adding 1 to the month field. Example: a
     * CalendarDay with month 4, day 7 and getWeek 3 gives "5/7(", then weekNames[2], then ")  ".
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
        checkInText.setText(formatDate(host.getPackageDate()));
    }

    @Override
    public void onClick(View v) {
        // Seeds the calendar with the package date and 0L as the second time, and passes the host
        // fragment with the constants 3 and 103 unchanged.
        CalendarDialogActivity.startCalendarForResult(host.getPackageDate(), 0L, host, 3, 103);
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
