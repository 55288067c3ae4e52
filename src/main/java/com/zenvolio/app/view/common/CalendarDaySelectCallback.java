package com.zenvolio.app.view.common;

import com.zenvolio.app.module.outdoors.bean.CalendarDay;

public interface CalendarDaySelectCallback {
    /**
     * Called when the user taps a day that can be chosen.
     */
    void onDaySelected(BaseMonthView monthView, CalendarDay day);
}
