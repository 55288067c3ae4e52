/*
 * Passes a date selection from CalendarView back to CalendarDialogActivity as millisecond
 * timestamps.
 */
package com.zenvolio.app.module.base.bnb.activity;

import java.util.Date;

class DateSelectBridge implements DateSelectListener {

    final CalendarDialogActivity activity;

    DateSelectBridge(CalendarDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatesSelected(Date startDate, Date endDate, Date touchedDate) {

        if(activity.calendarView.isSelectMore()) {
            // In range mode a selection whose start equals its end is ignored, so the dialog stays
            // open until a different end day is chosen.
            if(startDate.getTime()!= endDate.getTime()) {
                //回调
                activity.finishWithResult(startDate.getTime(), endDate.getTime());
            }
        }else{
            activity.finishWithResult(startDate.getTime(), endDate.getTime());
        }
    }

}
