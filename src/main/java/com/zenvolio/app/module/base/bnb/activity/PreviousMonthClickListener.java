/*
 * Moves the dialog's calendar back one month, updates the title and, when both ids are positive,
 * reloads room counts for that month.
 */
package com.zenvolio.app.module.base.bnb.activity;

import android.view.View;

class PreviousMonthClickListener implements View.OnClickListener {

    final CalendarDialogActivity activity;

    PreviousMonthClickListener(CalendarDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String yearAndmonth = activity.calendarView.prevMonth();
        activity.titleView.setText(yearAndmonth);
        if(activity.roomId>0&&activity.bnbId>0) {
            // The request covers the first of the shown month up to the first of the following
            // one.
            activity.queryRoomNums(activity.bnbId, activity.roomId, activity.calendarView.getNowMonthTime(), activity.calendarView.getNextMonthTime());
        }
    }
}
