/*
 * Records the day tapped in the join calendar on the activity and stores it in the month view's
 * parameter map under "selected_day". It then redraws the view so the highlight moves to that day.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.bean.CalendarDay;
import com.zenvolio.app.view.common.BaseMonthView;
import com.zenvolio.app.view.common.CalendarDaySelectCallback;

class CalendarDaySelectListener implements CalendarDaySelectCallback {

    final ActivityJoinActivity activity;

    CalendarDaySelectListener(ActivityJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDaySelected(BaseMonthView monthView, CalendarDay day) {
        activity.selectedDay = day;
        activity.monthParams.put("selected_day", day);
        monthView.setMonthParams(activity.monthParams);
        monthView.invalidate();
    }
}
